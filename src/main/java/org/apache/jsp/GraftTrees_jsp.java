/*
 * Renders the graft-trees wizard panel as an HTML page. It tags the request conduit with this
 * panel's ID, then includes shared definitions, content, styles and scripts. The panel's own
 * script is embedded in the HEAD. The body holds a form with hidden variables, an error area, the
 * HTML-escaped source tree name and five empty target-tree inputs. The onLoad handler from the
 * embedded script fills those inputs once the page loads. An inner try replaces a failed markup
 * write with a short message, while anything else reaches the outer handler, which clears the
 * buffer and hands off to the page context.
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

public class GraftTrees_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Returns null for null input. Otherwise it replaces the five HTML-significant characters with
     * entities, so "a<b" becomes "a&lt;b". The buffer starts at the input length and grows,
     * because each replacement adds 3 to 5 characters.
     */
    private static String escapeHtml(String s) {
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

    /**
     * Output is assembled in order: panel ID, definitions include, doctype, then the guarded page
     * markup, then trailing whitespace.
     */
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


  JSPConduit jspConduit;
  jspConduit = JSPConduit.getJSPConduit( request );

	// This is set before the first include, and every include below receives this same request.
	jspConduit.set( "DSMerge.PanelID", "DSMerge.GraftTrees" );

      out.write("\n");
      // With flush set to true, buffered output is sent before each include. After that, clearing
      // the buffer in the outer catch cannot take back what was already sent.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
      out.write("\n\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");

// Only Exception is caught here, and execution then continues to the trailing writes. Errors skip
// this block and reach the outer Throwable handler.
try
{
  
      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print( jspConduit.string("DSMerge.GraftTrees.Title") );
      out.write("\n\t\t");
      out.write("</TITLE>\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\t\t\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      // This include sits between the comment markers inside SCRIPT, so whatever it writes is read
      // as JavaScript.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/GraftTrees_js.jsp"), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( jspConduit.string("DSMerge.Common.BackgroundColor") );
      // setFocusAndInitializeForm comes from the script include above and fills the target-tree
      // inputs when the page loads.
      out.write("\"\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\n\t\t\tonLoad=\"setFocusAndInitializeForm()\">\n\n\t\t");
      // The empty action and the false onSubmit keep Enter from posting the form on its own.
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_HiddenVariables_inc.jsp"), out, true);
      out.write("\n\t\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_ErrorDisplay_inc.jsp"), out, true);
      out.write("\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
      out.print( jspConduit.string("DSMerge.GraftTrees.Desc") );
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("</SPAN>\n\t\t\t\n\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"tablesubhead1\" height=\"20\">\n\t\t\t\t\t\t");
      out.print( jspConduit.string("DSMerge.GraftTrees.SourceTree") );
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"tablesubhead1\" height=\"20\">\n\t\t\t\t\t\t");
      // The source tree name can come from the session as well as the request, so it is escaped
      // before being placed in markup. Example: "A&B" is printed as "A&amp;B". For a null name,
      // escapeHtml returns null and JspWriter.print(String) writes the text "null".
      out.print( escapeHtml(jspConduit.var("DSMerge.SourceTreeName")) );
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t\n\t\t\t");
      out.write("</table>\n\t\t\t");
      out.write("<br />\n\t\t\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td colspan=\"2\" class=\"tablesubhead1\" height=\"20\">\n\t\t\t\t\t\t");
      out.print( jspConduit.string("DSMerge.GraftTrees.TargetTree") );
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( jspConduit.string("DSMerge.GraftTrees.TreeName") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      // The text inputs carry no value attribute. Their contents come only from the onLoad script,
      // which reads the hidden variables.
      out.write("<input type=\"text\" size=\"30\" name=\"destTreeName\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( jspConduit.string("DSMerge.GraftTrees.AdministratorName") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      out.write("<input type=\"text\" size=\"30\" name=\"destTreeAdminName\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( jspConduit.string("DSMerge.GraftTrees.AdministratorContext") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      out.write("<input type=\"text\" size=\"30\" name=\"destTreeAdminContext\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( jspConduit.string("DSMerge.GraftTrees.Password") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      // Unlike the other inputs, the password is not refilled on load, so it must be re-entered
      // after each round trip.
      out.write("<input type=\"password\" size=\"30\" name=\"destTreePswd\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( jspConduit.string("DSMerge.GraftTrees.Container") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      out.write("<input type=\"text\" size=\"30\" name=\"destContainer\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t");
      out.write("</table>\n\n\t\t\t");
      out.write(" \n\t\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Dumpall_inc.jsp"), out, true);
      out.write("\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");

}
catch (Exception e)
{
	e.printStackTrace();
   // This message is appended after whatever markup was already written before the exception.
   out.write( "Exception occured processing JSP page" ); 
}

      // These writes run whether the inner block finished or was caught.
      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
    } catch (Throwable t) {
      // Buffered partial output is discarded before the page context handles the error. Anything
      // already flushed by an include has already been sent.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The page context is released on every path, including after an error.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
