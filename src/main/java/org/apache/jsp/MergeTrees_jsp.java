/*
 * Renders the merge-trees panel as an HTML page. First the panel ID is set in the conduit and a
 * definitions fragment is included. The HEAD then gets the title and the common content, style and
 * script fragments, and MergeTrees_js.jsp is embedded inside a SCRIPT element. The BODY onLoad
 * calls setFocusAndInitializeForm from that fragment, which prefills the four target-tree inputs
 * declared in the form below by name. Hidden variables, error display and dump fragments are
 * included inside DSMerge_MainForm.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class MergeTrees_jsp extends HttpJspBase {
    private static java.util.Vector _jspx_includes;

    public java.util.List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Escapes the five HTML-special characters. For example, a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;, and ' becomes &#39;. A null input returns null, which out.print writes as the
     * text "null".
     */
    private static String htmlText(String s) {
        if (s == null) return null;
        // Capacity starts at the input length and grows as entities are appended. For example, one
        // '&' adds four characters to the output.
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
   * Handles one request, with the same page-context setup, error handling and release pattern as
   * the script fragment. An inner try covers the HTML body.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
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

      out.write('\n');
 
	// Get a reference to the JSPConduit
	JSPConduit conduit = JSPConduit.getJSPConduit( request );

	// Set before any include runs, so the panel ID is already in the conduit while the included
	// fragments execute for this request.
	conduit.set("DSMerge.PanelID", 			"DSMerge.MergeTrees");

      out.write('\n');
      // JspRuntimeLibrary.include is given flush=true, so the page writer is flushed before each
      // include is dispatched. From that point, earlier output can no longer be cleared.
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
      out.write("\n\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
// Any Exception thrown while writing the HTML is caught here. Its stack trace is printed, and a
// fixed message is written after whatever output already went out. Errors that are not Exceptions
// still reach the outer catch.
try {out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print( conduit.string("DSMerge.MergeTrees.Title") );
      out.write("\n\t\t");
      out.write("</TITLE>\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\t\t\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      // The script fragment is emitted inside the SCRIPT element and its HTML comment markers. It
      // defines setFocusAndInitializeForm, which onLoad below calls.
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/MergeTrees_js.jsp"), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( conduit.string("DSMerge.Common.BackgroundColor") );
      out.write("\"\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\n\t\t\tonLoad=\"setFocusAndInitializeForm()\">\n\n\t\t");
      // onSubmit always returns false, so the form is never submitted by the browser's default
      // action.
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_HiddenVariables_inc.jsp"), out, true);
      out.write("\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_ErrorDisplay_inc.jsp"), out, true);
      out.write("\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
      out.print( conduit.string("DSMerge.MergeTrees.Desc"	) );
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("</SPAN>\n\t\t\t\n\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"tablesubhead1\" height=\"20\">\n\t\t\t\t\t\t");
      out.print( conduit.string("DSMerge.GraftTrees.SourceTree") );
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"tablesubhead1\" height=\"20\">\n\t\t\t\t\t\t");
      // This is the one value on the page passed through htmlText before printing.
      out.print( htmlText( conduit.var("DSMerge.SourceTreeName") ) );
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t\n\t\t\t");
      out.write("</table>\n\t\t\t");
      out.write("<br />\n\t\t\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td colspan=\"2\" class=\"tablesubhead1\" height=\"20\">\n\t\t\t\t\t\t");
      out.print( conduit.string("DSMerge.MergeTrees.TargetTree") );
      out.write("\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( conduit.string("DSMerge.MergeTrees.TreeName") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      // The input names destTreeName, destTreeAdminName, destTreeAdminContext and destTreePswd
      // must match the names the script fragment reads and writes. Renaming one here breaks the
      // prefill and the copy into hidden fields.
      out.write("<input type=\"text\" size=\"30\" name=\"destTreeName\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( conduit.string("DSMerge.MergeTrees.AdministratorName") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      out.write("<input type=\"text\" size=\"30\" name=\"destTreeAdminName\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( conduit.string("DSMerge.MergeTrees.AdministratorContext") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      out.write("<input type=\"text\" size=\"30\" name=\"destTreeAdminContext\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t\t");
      out.write("<tr>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">");
      out.print( conduit.string("DSMerge.MergeTrees.Password") );
      out.write("&nbsp;&nbsp;");
      out.write("</td>\n\t\t\t\t\t");
      out.write("<td class=\"mediumtext\">\n\t\t\t\t\t\t");
      // A password-type input. The script fragment copies it into a hidden field on validation but
      // never prefills it.
      out.write("<input type=\"password\" size=\"30\" name=\"destTreePswd\">\n\t\t\t\t\t");
      out.write("</td>\n\t\t\t\t");
      out.write("</tr>\n\t\t\t");
      out.write("</table>\n\n\t\t\t");
      out.write(" \n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_Dumpall_inc.jsp"), out, true);
      out.write("\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");
} catch (Exception e) {e.printStackTrace();out.write("Exception occured processing JSP page");}
      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
    } catch (Throwable t) {
      // Falls back to the original writer and, when it is buffered, clears whatever was not yet
      // flushed before handing the error to the page exception handler.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Always releases the page context, whether the page completed or failed.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
