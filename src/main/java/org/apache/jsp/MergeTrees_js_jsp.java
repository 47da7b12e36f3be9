/*
 * Writes a JavaScript fragment that defines three browser functions for the merge-trees panel:
 * setFocusAndInitializeForm, showHelp and validateForm_PerPanel. Before the script is written, the
 * source tree name is reconciled between the JSPConduit and the HTTP session. If the conduit lacks
 * it, the session copy is loaded in. After it is emitted into a hidden field, a non-empty value is
 * stored back into the session. Conduit values are placed inside quoted script literals through
 * JSPConduit.toScript, while localized text from conduit.string is printed as returned.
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

public class MergeTrees_js_jsp extends HttpJspBase {
    private static java.util.Vector _jspx_includes;

    /**
     * Returns the static include list, shared by every instance of this page class.
     */
    public java.util.List getIncludes() {
        return _jspx_includes;
    }


  /**
   * Handles one request. It writes the whole script fragment through the page writer. On any
   * Throwable it discards buffered output and passes the error to handlePageException. The finally
   * block releases the page context whether or not writing succeeded.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    javax.servlet.jsp.JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is text/html because this fragment is included inside the SCRIPT element
      // of the panel page, not served to the browser as a standalone script.
      response.setContentType("text/html;charset=utf-8");
      // The arguments ask for no error page URL, a session (true), an 8192-byte buffer and
      // autoflush. Because a session is requested, session is non-null when it is read and written
      // further down.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept separately so the catch block can still reach the page writer that was originally
      // obtained.
      _jspx_out = out;

      out.write('\n');
 
	// Every dynamic value written below comes through this conduit, which is looked up from the
	// current request.
	JSPConduit conduit = JSPConduit.getJSPConduit( request );

      out.write(" \nfunction");
      out.write(' ');
      out.write("setFocusAndInitializeForm()\n{\n\t");
      out.write(" \n\twith");
      out.write(' ');
      // The script wraps its body in with(getMainDSMergeForm()), so bare names such as
      // destTreeName and DSMerge_Hidden_SourceTreeName resolve to fields of that form.
      out.write("(getMainDSMergeForm())\n\t{\n\t\t");
      out.write("var");
      out.write('\t');
      out.write("aCaptionData;\n\t\t");
      out.write("var");
      out.write('\t');
      out.write("oNavData;\n\t\t\n\t\t");
      out.write(" \n\t\tinitializePanel_Common();\n\t\t\n\t\t");
 
	// When the conduit does not define the source tree name, it is restored from the session
	// attribute. A stored value that is not a String makes the cast throw, and the outer catch
	// then routes that to handlePageException.
	if (!conduit.def("DSMerge.SourceTreeName"))
	{
		Object sourceTreeName = session.getAttribute( "DSMerge.SourceTreeName" );
		if (sourceTreeName != null)
			conduit.set("DSMerge.SourceTreeName", (String) sourceTreeName);
	}

      out.write("\n\n\t\n\t\t");
      out.write(" \n\t\tDSMerge_Hidden_SourceTreeName.value");
      out.write(' ');
      out.write('=');
      out.write(' ');
      out.write('"');
      // The value goes through JSPConduit.toScript before being placed between the double quotes
      // of the script literal.
      out.print( JSPConduit.toScript( conduit.var( "DSMerge.SourceTreeName" ) ));
      out.write("\";\n\t\t\n\t\t");

		// The value is written back to the session only when it is neither null nor empty, so a
		// blank conduit value never replaces a name already stored there. For example, "" leaves
		// the session untouched, while "TREE_A" is stored.
		String sourceTreeName = conduit.var( "DSMerge.SourceTreeName" );
		if (! (sourceTreeName == null || sourceTreeName.equals(""))) {
			session.setAttribute( "DSMerge.SourceTreeName", sourceTreeName );
		}
		
      out.write("\n\t\n\t\t");
      out.write(" \n\t\t\n\t\tdestTreeName.value");
      out.write(" \t\t\t");
      out.write('=');
      out.write(' ');
      out.write('"');
      // Prefills three of the visible target-tree inputs from the hidden fields that
      // validateForm_PerPanel fills. The password input is not filled here. Focus is moved to
      // destTreeName afterwards.
      out.print( JSPConduit.toScript( conduit.var( "DSMerge_Hidden_TargetTreeName" ) ));
      out.write("\";\n\t\tdestTreeAdminName.value");
      out.write(" \t\t");
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( JSPConduit.toScript( conduit.var( "DSMerge_Hidden_TargetTreeUserName" ) ));
      out.write("\";\n\t\tdestTreeAdminContext.value");
      out.write(" \t\t");
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( JSPConduit.toScript( conduit.var( "DSMerge_Hidden_TargetTreeUserContext" ) ));
      out.write("\";\n\t\tdestTreeName.focus();\n\n\t\t");
      // Builds an associative array for the banner frame: a title, a help flag, a header size of
      // 2, and two icon/item/type groups with suffixes _0 and _1, one for the server and one for
      // the port. The header size matches those two groups.
      out.write(" \n\t\taCaptionData");
      out.write(' ');
      out.write('=');
      out.write(' ');
      out.write("new");
      out.write(' ');
      out.write("Array();\t\t\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Banner_Text");
      out.write('"');
      out.write(']');
      out.write(' ');
      out.write(' ');
      out.write(' ');
      out.write(' ');
      out.write(' ');
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( conduit.string("DSMerge.MergeTrees.Title") );
      out.write("\";\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Banner_ShowHelp");
      out.write('"');
      out.write(']');
      out.write(' ');
      out.write('=');
      out.write(' ');
      out.write("true;\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Header_Size");
      out.write('"');
      out.write(']');
      out.write("     ");
      out.write('=');
      out.write(' ');
      out.write("2;\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Header_Icon_0");
      out.write('"');
      out.write(']');
      out.write("   ");
      out.write('=');
      out.write(' ');
      out.write('"');
      // The icon URL is joined in the browser. If getModulesUrl returns M, the result is
      // "M/DSMerge/images/DSM_NCPServer.gif".
      out.print( conduit.getModulesUrl() );
      out.write("/DSMerge/images/");
      out.write('"');
      out.write(" + ");
      out.write('"');
      out.write("DSM_NCPServer.gif");
      out.write('"');
      out.write(";\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Header_Item_0");
      out.write('"');
      out.write(']');
      out.write("   ");
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( JSPConduit.toScript( conduit.var( "DSMerge_Hidden_Server" ) ));
      out.write("\";\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Header_Type_0");
      out.write('"');
      out.write(']');
      out.write("   ");
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( conduit.string("DSMerge.Common.Server") );
      out.write("\";\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Header_Icon_1");
      out.write('"');
      out.write(']');
      out.write("   ");
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( conduit.getModulesUrl() );
      out.write("/DSMerge/images/");
      out.write('"');
      out.write(" + ");
      out.write('"');
      out.write("DSM_Port.gif");
      out.write('"');
      out.write(";\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Header_Item_1");
      out.write('"');
      out.write(']');
      out.write("   ");
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( JSPConduit.toScript( conduit.var( "DSMerge_Hidden_Port" ) ));
      out.write("\";\n\t\taCaptionData");
      out.write('[');
      out.write('"');
      out.write("DSMerge_Header_Type_1");
      out.write('"');
      out.write(']');
      out.write("   ");
      out.write('=');
      out.write(' ');
      out.write('"');
      out.print( conduit.string("DSMerge.Common.Port") );
      out.write("\";\n\t\tparent");
      out.write('.');
      out.write("window");
      out.write('.');
      out.write("DSMerge_BannerFrame");
      out.write('.');
      out.write("updateCaption( aCaptionData );\n\t\t\n\t\t");
      // Tells the navigation frame to disable its Next button while this panel is shown.
      out.write(" \n\t\toNavData             ");
      out.write('=');
      out.write(' ');
      out.write("new");
      out.write(' ');
      out.write("Object();\n\t\toNavData");
      out.write('.');
      out.write("disableNext ");
      out.write('=');
      out.write(' ');
      out.write("true;\n\t\tparent");
      out.write('.');
      out.write("window");
      out.write('.');
      out.write("DSMerge_NavigationFrame");
      out.write('.');
      out.write("updateNavigation( oNavData );\n\t} ");
      out.write(" \n} ");
      out.write(" \nfunction");
      out.write(' ');
      // Opens the help page "mergetrees.html" through runHelp.
      out.write("showHelp()\n{\n\trunHelp(");
      out.write(' ');
      out.write('"');
      out.write("mergetrees.html");
      out.write('"');
      out.write(' ');
      out.write(')');
      out.write(';');
      out.write("\n} ");
      out.write(" \nfunction");
      out.write(' ');
      // Runs on form validation. It first copies the four visible target-tree inputs, including
      // the password, into their hidden counterparts, then branches on the button reported by
      // getPBClicked.
      out.write("validateForm_PerPanel()\n{\n\t");
      out.write(" \n\twith");
      out.write(' ');
      out.write("(getMainDSMergeForm())\n\t{\n\t\t");
      out.write("var");
      out.write('\t');
      out.write("sPB;\n\n\t\t");
      out.write(" \n\t\t\n\t\tDSMerge_Hidden_TargetTreeName.value");
      out.write(' ');
      out.write('=');
      out.write(" ");
      out.write("destTreeName.value;\n\t\tDSMerge_Hidden_TargetTreeUserName.value ");
      out.write('=');
      out.write(" ");
      out.write("destTreeAdminName.value;\n\t\tDSMerge_Hidden_TargetTreeUserContext.value ");
      out.write('=');
      out.write(' ');
      out.write("destTreeAdminContext.value;\n\t\tDSMerge_Hidden_TargetTreePswd.value");
      out.write(' ');
      out.write('=');
      out.write(" ");
      out.write("destTreePswd.value;\n\n\t\t");
      // Copying happens before the branch, so even Back leaves the hidden fields current. Back
      // calls performBack and returns false, Next returns false, Close returns true, and any
      // button other than Finish alerts and returns false. Only Finish reaches the final return of
      // true.
      out.write(" \n\t\tsPB");
      out.write(' ');
      out.write('=');
      out.write(" ");
      out.write("getPBClicked();\n\t\tif");
      out.write(' ');
      out.write('(');
      out.write("\"DSMergePB_Back\" ");
      out.write('=');
      out.write('=');
      out.write(' ');
      out.write("sPB)\n\t\t{\n\t\t\tperformBack();\n\t\t\treturn(");
      out.write(' ');
      out.write("false ");
      out.write(')');
      out.write(';');
      out.write("\n\t\t} ");
      out.write(" \n\t\tif");
      out.write(' ');
      out.write('(');
      out.write("\"DSMergePB_Next\" ");
      out.write('=');
      out.write('=');
      out.write(' ');
      out.write("sPB)\n\t\t{\n\t\t\treturn(");
      out.write(' ');
      out.write("false ");
      out.write(')');
      out.write(';');
      out.write("\n\t\t} ");
      out.write(" \n\t\tif");
      out.write(' ');
      out.write('(');
      out.write("\"DSMergePB_Close\" ");
      out.write('=');
      out.write('=');
      out.write(' ');
      out.write("sPB)\n\t\t{\n\t\t\t");
      out.write(" \n\t\t\treturn(");
      out.write(' ');
      out.write("true ");
      out.write(')');
      out.write(';');
      out.write("\n\t\t} ");
      out.write(" \n\t\tif");
      out.write(' ');
      out.write('(');
      out.write("\"DSMergePB_Finish\" ");
      out.write('!');
      out.write('=');
      out.write(' ');
      out.write("sPB)\n\t\t{\n\t\t\talert(");
      out.write(' ');
      out.write('"');
      // The alert text is the localized string, printed directly into the script literal.
      out.print( conduit.string("DSMerge.InternalError.UnknownPB") );
      out.write("\" );\n\t\t\treturn(");
      out.write(' ');
      out.write("false ");
      out.write(')');
      out.write(';');
      out.write("\n\t\t} ");
      out.write(" \n\t\treturn(");
      out.write(' ');
      out.write("true ");
      out.write(')');
      out.write(';');
      out.write("\t\t\t\n\t} ");
      out.write(" \n} ");
      out.write(" \n");
    } catch (Throwable t) {
      // Switches back to the original writer and, when it is buffered, drops any partly written
      // fragment before the page exception handler runs.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on success and on failure, so the page context obtained above is always handed back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
