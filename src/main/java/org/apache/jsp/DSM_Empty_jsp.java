/*
 * Renders the empty DSMerge content panel. It records DSMerge.DSM_Empty as the panel ID in the
 * request's JSPConduit, pulls in the shared definitions, content, styles and scripts, and embeds
 * the panel script from DSM_Empty_js.jsp. The body's onLoad calls initializeEmptyPanel. The form
 * has an empty action and a submit handler that returns false, so its only content is the hidden
 * variables from the shared include.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class DSM_Empty_jsp extends HttpJspBase {

  private static java.util.Vector _jspx_includes;
  public java.util.List getIncludes() {
    return _jspx_includes;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n");
 

	JSPConduit conduit = JSPConduit.getJSPConduit( request );
	// The panel ID is set before the definitions include, so the shared pages that run after it
	// already find it in the conduit.
	conduit.set( "DSMerge.PanelID", "DSMerge.DSM_Empty" );

      out.write("\n");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
      out.write("\n\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
      try {
      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print( conduit.string( "DSMerge.Empty.Title" ) );
      out.write("\n\t\t");
      out.write("</TITLE>\n\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\t\t\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      // This include supplies initializeEmptyPanel, which the BODY onLoad below calls, so renaming
      // one means renaming the other.
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_Empty_js.jsp"), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( conduit.string("DSMerge.Common.BackgroundColor") );
      out.write("\"\n\t\t\tonLoad=\"initializeEmptyPanel()\">\n\t\t");
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_HiddenVariables_inc.jsp"), out, true);
      out.write("\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");
      } catch (Exception e) {
      e.printStackTrace();
      out.write("Exception occured processing JSP page");
      }
      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
    } catch (Throwable t) {
      out = _jspx_out;
      // Only output that has not been flushed can be cleared here; anything an earlier flushing
      // include sent stays with the client.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
