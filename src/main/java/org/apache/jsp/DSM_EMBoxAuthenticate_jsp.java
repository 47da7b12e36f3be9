/*
 * Renders an HTML page with a form that asks for a user name, password and context, building the
 * text from conduit lookups and a series of included pages. The per-request JSPConduit is fetched
 * first and given the panel ID before any include runs. After that, output is written in page
 * order: the head with its title, shared content, styles and scripts, then a body holding a form
 * with hidden fields, error display, the three input rows, a footer and a final include. An inner
 * catch turns any Exception during rendering into a printed stack trace and a short message. The
 * outer catch clears unflushed output and passes other failures to the page context, and the
 * finally block always releases that context.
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

import org.apache.jasper.runtime.JspRuntimeLibrary;

public class DSM_EMBoxAuthenticate_jsp extends org.apache.jasper.runtime.HttpJspBase {


  private static java.util.Vector _jspx_includes;

  public java.util.List getIncludes() {
    return _jspx_includes;
  }

  /**
   * Makes a value fit inside a double-quoted HTML attribute by replacing the five markup
   * characters. A null value becomes the text "null", and the output is never shorter than the
   * input. For example, a"b&c becomes a&quot;b&amp;c.
   */
  private static String escapeAttribute(Object value) {
    String text = String.valueOf(value);
    // The buffer starts at the input length and grows as entities are added; for example, "<"
    // becomes the four characters "&lt;".
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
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
      // The content type is set before the writer is obtained, so the writer encodes output as
      // UTF-8.
      response.setContentType("text/html;charset=utf-8");
      // The arguments give no error page URL, join the session, use an 8192-character buffer and
      // autoflush it when full.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
 
	//
	// Create the JSPConduit object that is used to store global settings 
	// and manage shared code.
	//
	JSPConduit jspConduit = JSPConduit.getJSPConduit( request );
	// The panel ID is stored before the first include so it is already in the conduit when each
	// included page below runs.
	jspConduit.set( "DSMerge.PanelID", "DSMerge.DSM_EMBoxAuthenticate" );
	
      out.write('\n');
      // With flush set to true, the buffered output is sent before the include runs, so anything
      // written earlier can no longer be cleared by the outer catch.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
      out.write("\n\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");

	// An Exception thrown from here to the closing HTML tag is caught below, so the outer catch
	// sees only Errors and failures outside this block.
	try {

      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");

	out.write( "<TITLE>\n\t\t\t" );
		out.print( jspConduit.string( "DSMerge.eMBoxAuthenticate.Title" ) );
	out.write( "\n\t\t" );
	out.write( "</TITLE>\n\n\t\t" );
	
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\t\t\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      // The page script's output is placed between "<!--" and "//-->" inside the SCRIPT element.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_EMBoxAuthenticate_js.jsp"), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( jspConduit.string( "DSMerge.Common.BackgroundColor" ) );
      out.write("\"\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\n\t\t\tonLoad=\"setFocusAndInitializeForm()\">\n\t\t");
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"");
      // The action URL sits inside a double-quoted attribute, so it is escaped; a value such as
      // a"b is written as a&quot;b and cannot end the attribute early.
      out.print( escapeAttribute( jspConduit.var("DSMerge.ActionURL") ) );
      // The onSubmit handler returns false, so a plain submit, such as pressing Enter, never posts
      // the form.
      out.write("\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_HiddenVariables_inc.jsp"), out, true);
      out.write("\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_iManagerServer\" value=\"");
      // The stored value is written back into the hidden field, escaped, so it is posted again
      // with the form.
      out.print(
	escapeAttribute( jspConduit.var( "DSMerge_Hidden_iManagerServer" ) ) );
      out.write("\" />\n\t\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_ErrorDisplay_inc.jsp"), out, true);
      out.write("\n\n\n\t\t\t");
      out.write(" \n\t\t\t");

	//
	// Message at page top.
	//
      out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");

		out.print( jspConduit.string( "DSMerge.eMBoxAuthenticate.Header" ) );
	
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("</SPAN>\n\t\t\t\n\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />\n\t\t\t");

	//
	// Table that contains the input elements.
	//
      out.write("<TABLE>\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      out.write("<TR>\n\t\t\t\t\t");
      out.write("<TD>\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\n\t\t\t\t\t\t\t");

				out.print( jspConduit.string( "DSMerge.eMBoxAuthenticate.UserName" ) );
			
      out.write("\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\n\t\t\t\t\t");
      out.write("</TD>\n\t\t\t\t\t");
      out.write("<TD>&nbsp;&nbsp;");
      out.write("</TD>\n\t\t\t\t\t");
      out.write("<TD>");
      // AuthenticationUserName, AuthenticationPassword and AuthenticationContext are the parameter
      // names these three fields post under.
      out.write("<INPUT\n\t\t\t\t\t\t\ttype=text\n\t\t\t\t\t\t\tname=\"AuthenticationUserName\"\n\t\t\t\t\t\t\tsize=\"40\"/>");
      out.write("</TD>\n\t\t\t\t");
      out.write("</TR>\n\n\t\t\t\t\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      out.write("<TR>\n\t\t\t\t\t");
      out.write("<TD>\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\n\t\t\t\t\t\t\t");

				out.print( jspConduit.string( "DSMerge.eMBoxAuthenticate.Password" ) );
			
      out.write("\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\n\t\t\t\t\t");
      out.write("</TD>\n\t\t\t\t\t");
      out.write("<TD>");
      out.write("</TD>\n\t\t\t\t\t");
      out.write("<TD>");
      // A password input hides the typed characters in the browser.
      out.write("<INPUT\n\t\t\t\t\t\t\ttype=password\n\t\t\t\t\t\t\tname=\"AuthenticationPassword\"\n\t\t\t\t\t\t\tsize=\"40\"/>");
      out.write("</TD>\n\t\t\t\t");
      out.write("</TR>\n\n\t\t\t\t\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      out.write("<TR>\n\t\t\t\t\t");
      out.write("<TD>\n\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">");
      out.write("<NOBR>\n\t\t\t\t\t\t\t");

				out.print( jspConduit.string( "DSMerge.eMBoxAuthenticate.Context" ) );
			
      out.write("\n\t\t\t\t\t\t");
      out.write("</NOBR>");
      out.write("</SPAN>\n\t\t\t\t\t");
      out.write("</TD>\n\t\t\t\t\t");
      out.write("<TD>");
      out.write("</TD>\n\t\t\t\t\t");
      out.write("<TD>");
      out.write("<INPUT\n\t\t\t\t\t\t\ttype=text\n\t\t\t\t\t\t\tname=\"AuthenticationContext\"\n\t\t\t\t\t\t\tsize=\"40\"/>");
      out.write("</TD>\n\t\t\t\t");
      out.write("</TR>\n\t\t\t");
      out.write("</TABLE>\n\t\t\t\n\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />\n\t\t\t");

	//
	// Message at page bottom.
	//
      out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");

		out.print( jspConduit.string( "DSMerge.eMBoxAuthenticate.Footer" ) );
	
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("</SPAN>\n\t\t\t\n\t\t\t\n\t\t\t");
      out.write(" \n\t\t\t");
      // This include runs last inside the form, after every visible field has been written.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Dumpall_inc.jsp"), out, true);
      out.write("\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");

	} catch ( Exception ex ) {
		// The trace goes to standard error, and the message is appended after whatever partial
		// HTML has already been written.
		ex.printStackTrace();
		out.write( "Exception occured processing JSP page" );
	}
      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
    } catch (Throwable t) {
      // This restores out to the writer taken from the page context, so the cleanup below works on
      // that writer.
      out = _jspx_out;
      // The buffer size is zero only for an unbuffered writer, which has nothing to clear.
      // clearBuffer drops only output that has not yet been flushed by an include or by autoflush.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // The throwable is handed to the page context, which was created with no error page URL.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The context is released on every path. The null check covers a failure before
      // getDefaultFactory returned.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
