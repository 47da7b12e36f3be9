/*
 * Renders the rename-tree panel page. It sets the panel ID in the conduit, includes the shared
 * definitions, then writes an HTML document whose head pulls in common content, styles, scripts,
 * hidden variables and the panel's own script page, and whose body holds a form showing the
 * current source tree name and a text field for the new one. The body's onLoad calls
 * setFocusAndInitializeForm from the panel script. Page output is wrapped in an inner try, so an
 * Exception there is printed and a short message is written in place of the rest, while any other
 * Throwable reaches the outer handler.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class DSM_RenameTree_jsp extends HttpJspBase {


  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }

  /**
   * Escapes the five HTML-special characters and copies all others as they are. For example,
   * a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. Null input returns null, which out.print then writes
   * as the text null.
   */
  private static String htmlEncode(String s) {
    if (s == null) return s;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
  JSPConduit	conduit;

  conduit = JSPConduit.getJSPConduit( request );

  // Set before the first include, so the value is already in the conduit whenever the included
  // pages run.
  conduit.set( "DSMerge.PanelID", "DSMerge.DSM_RenameTree" );

      out.write('\n');
      // The final true flushes the writer before including, so output written up to each include
      // has already gone to the client and cannot be cleared by the catch blocks.
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_Definitions_inc.jsp" ), out, true);
      out.write("\n\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");

// Catches Exception only; Errors pass to the outer catch.
try {

      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print(conduit.string( "DSMerge.RenameTree.Title" ));
      out.write("\n\t\t");
      out.write("</TITLE>\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_CommonContent_inc.jsp" ), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_CommonStyles_inc.jsp" ), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_CommonScripts_inc.jsp" ), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_HiddenVariables_inc.jsp" ), out, true);
      out.write("\n\t\t\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      // The panel script is written inside HTML comment markers within the SCRIPT element.
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_RenameTree_js.jsp" ), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print(conduit.string( "DSMerge.Common.BackgroundColor" ));
      out.write("\"\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\n\t\t\tonLoad=\"setFocusAndInitializeForm()\">\n\n\t\t");
      // Returning false from onSubmit keeps the browser from submitting the form itself.
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      // The same include as in the head, here inside the form so its output lands within
      // DSMerge_MainForm.
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_HiddenVariables_inc.jsp" ), out, true);
      out.write("\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_ErrorDisplay_inc.jsp" ), out, true);
      out.write("\n\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
      out.print(conduit.string( "DSMerge.RenameTree.Desc" ));
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("</SPAN>\n\n\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"tablesubhead1\" height=\"20\">\n\t\t\t\t\t\t");
      out.print(conduit.string( "DSMerge.RenameTree.CurrentTreeName" ));
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"tablesubhead1\">\n\t\t\t\t\t\t");
      // The tree name is the only conduit value here passed through htmlEncode; for example a<b is
      // written as a&lt;b.
      out.print(htmlEncode( conduit.var( "DSMerge.SourceTreeName" ) ));
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      out.print(conduit.string( "DSMerge.RenameTree.NewTreeName" ));
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      // The panel script reads, prefills and focuses this field by the name newTreeName.
      out.write("<input type=\"text\" size=\"30\" name=\"newTreeName\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t\n\t\t\t");
      out.write("</table>\n\t\t\t\n\n\t\t\t");
      out.write(" \n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath( "DSMerge/DSM_Dumpall_inc.jsp" ), out, true);
      out.write("\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");

 } catch( Exception e ) {
        // Prints the stack trace, appends the message, then continues with the trailing output.
        e.printStackTrace();
	    out.write( "Exception occured processing JSP page" );
 }

      out.write("\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
    } catch( Throwable t ) {
      // Clears whatever is still buffered before handlePageException.
      out = _jspx_out;
      if( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
      if( pageContext != null ) pageContext.handlePageException( t );
    } finally {
      if( _jspxFactory != null ) _jspxFactory.releasePageContext( pageContext );
    }
  }
}
