/*
 * Emits script text that defines three functions for a form with user name, context and password
 * fields. setFocusAndInitializeForm fills and focuses the form and pushes caption and navigation
 * data into two frames, showHelp does nothing, and validateForm_PerPanel decides for each clicked
 * button whether the form may proceed. Values from the JSPConduit are printed into the script as
 * it is written. The script needs the functions getMainDSMergeForm, initializePanel_Common,
 * parseLogin, getPBClicked, performBack and hasString, and the two frames, to exist where it runs.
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

public class DSM_EMBoxAuthenticate_js_jsp extends HttpJspBase
{
    private static Vector _jspx_includes;

    public List getIncludes()
    {
        return _jspx_includes;
    }

    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
        throws IOException, ServletException
    {
        JspFactory jspFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        try {
            jspFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            pageContext = jspFactory.getPageContext(this, request, response,
					null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      out.write("\n");
      JSPConduit jspConduit = JSPConduit.getJSPConduit(request);
      out.write(" \n");
      out.write("function setFocusAndInitializeForm()\n");
      out.write("{\n");
      out.write("\t");
      out.write(" \n");
      // The with block puts the form's fields in scope, so bare names such as
      // AuthenticationUserName resolve against the form that getMainDSMergeForm returns.
      out.write("\twith (getMainDSMergeForm())\n");
      out.write("\t{\n");
      out.write("\t\tvar\taCaptionData;\n");
      out.write("\t\tvar\tap;\n");
      out.write("\t\tvar\toNavData;\n");
      out.write("\t\t\n");
      out.write("\t\t\n");
      out.write("\t\t");
      out.write(" \n");
      out.write("\t\tinitializePanel_Common();\n");
      out.write("\n");
      out.write("\n");
      out.write("\t\t");
      out.write(" \n");
      // Both login values pass through JSPConduit.toScript before going between the quotes. The
      // result of parseLogin must hold the user name at index 0 and the context at index 1.
      out.write("\t\tap                           = parseLogin( \"");
      out.print(JSPConduit.toScript( jspConduit.var( "User.name" ) ));
      out.write("\", \"");
      out.print(JSPConduit.toScript( jspConduit.var( "User.fullName" ) ));
      out.write("\" );\n");
      out.write("\t\tAuthenticationUserName.value = ap[0];\n");
      out.write("\t\tAuthenticationContext.value  = ap[1];\n");
      // Focus goes to the password field because user name and context were just filled.
      out.write("\t\tAuthenticationPassword.focus();\n");
      out.write("\t\t\n");
      out.write("\t\t\n");
      out.write("\t\t");
      out.write(" \n");
      out.write("\t\taCaptionData = new Array();\t\t\n");
      out.write("\t\taCaptionData[\"DSMerge_Banner_Text\"] =\n");
      out.write("\t\t\t");

			// The banner text follows a fixed precedence: DSMerge.RenameTree, then DSMerge.Merge,
			// then DSMerge.Graft. If several are defined, the first wins; if none is, the
			// unknown-mode error string becomes the caption.
			if (jspConduit.def( "DSMerge.RenameTree" ))
			{
	      out.write(" \"");
        out.print(jspConduit.string( "DSMerge.RenameTree.Title" ));
        out.write("\";\n");
        out.write("\t\t\t");

			}
			else
			{
				if (jspConduit.def( "DSMerge.Merge" ))
				{
	      out.write("\"");
        out.print(jspConduit.string( "DSMerge.MergeTrees.Title" ));
        out.write("\";\n");
        out.write("\t\t\t");

				}
				else
				{
					if (jspConduit.def( "DSMerge.Graft" ))
					{
	      out.write("\"");
        out.print(jspConduit.string( "DSMerge.GraftTrees.Title" ));
        out.write("\";\n");
        out.write("\t\t\t");

					}
					else
					{
	      out.write("                     \"");
        out.print(jspConduit.string( "DSMerge.InternalError.UnknownDSMergeMode" ));
        out.write("\";\n");
        out.write("\t\t\t");

					}
				}
			}
      out.write(" \n");
      // The size of 2 matches the two indexed entries, 0 for the server and 1 for the port, so
      // adding an entry means raising it.
      out.write("\t\taCaptionData[\"DSMerge_Header_Size\"]     = 2;\n");
      out.write("\t\taCaptionData[\"DSMerge_Header_Icon_0\"]   = \"");
      out.print(jspConduit.getModulesUrl());
      // The icon path is joined in the browser: a modules URL of /mods yields
      // /mods/DSMerge/images/DSM_NCPServer.gif.
      out.write("/DSMerge/images/\" + \"DSM_NCPServer.gif\";\n");
      out.write("\t\taCaptionData[\"DSMerge_Header_Item_0\"]   = \"");
      out.print(JSPConduit.toScript( jspConduit.var( "DSMerge_Hidden_Server" ) ));
      out.write("\";\n");
      out.write("\t\taCaptionData[\"DSMerge_Header_Type_0\"]   = \"");
      out.print(jspConduit.string( "DSMerge.Common.Server" ));
      out.write("\";\n");
      out.write("\t\taCaptionData[\"DSMerge_Header_Icon_1\"]   = \"");
      out.print(jspConduit.getModulesUrl());
      out.write("/DSMerge/images/\" + \"DSM_Port.gif\";\n");
      out.write("\t\taCaptionData[\"DSMerge_Header_Item_1\"]   = \"");
      out.print(JSPConduit.toScript( jspConduit.var( "DSMerge_Hidden_Port" ) ));
      out.write("\";\n");
      out.write("\t\taCaptionData[\"DSMerge_Header_Type_1\"]   = \"");
      out.print(jspConduit.string( "DSMerge.Common.Port" ));
      out.write("\";\n");
      // The banner frame must already be loaded under parent.window; otherwise this call throws in
      // the browser and the navigation update after it never runs.
      out.write("\t\tparent.window.DSMerge_BannerFrame.updateCaption( aCaptionData );\n");
      out.write("\t\t\n");
      out.write("\t\t");
      out.write(" \n");
      out.write("\t\toNavData               = new Object();\n");
      // Finish stays disabled on this panel, which matches validateForm_PerPanel refusing the
      // Finish button.
      out.write("\t\toNavData.disableFinish = true;\n");
      out.write("\t\tparent.window.DSMerge_NavigationFrame.updateNavigation( oNavData );\n");
      out.write("\t} ");
      out.write(" \n");
      out.write("} ");
      out.write(" \n");
      // showHelp is written with an empty body, so calling it does nothing.
      out.write("function showHelp()\n");
      out.write("{\n");
      out.write("\t");
      out.write(" \n");
      out.write("} ");
      out.write(" \n");
      out.write("function validateForm_PerPanel()\n");
      out.write("{\n");
      out.write("\t");
      out.write(" \n");
      out.write("\twith (getMainDSMergeForm())\n");
      out.write("\t{\n");
      out.write("\t\tvar\tsPB;\n");
      out.write("\n");
      out.write("\n");
      out.write("\t\t");
      out.write(" \n");
      // Buttons are checked before fields, so Back, Finish and Close never trigger the empty-field
      // alerts. Back runs performBack and returns false, Finish returns false, and Close returns
      // true.
      out.write("\t\tsPB = getPBClicked();\n");
      out.write("\t\tif (\"DSMergePB_Back\" == sPB)\n");
      out.write("\t\t{\n");
      out.write("\t\t\tperformBack();\n");
      out.write("\t\t\treturn( false );\n");
      out.write("\t\t} ");
      out.write(" \n");
      out.write("\t\tif (\"DSMergePB_Finish\" == sPB)\n");
      out.write("\t\t{\n");
      out.write("\t\t\treturn( false );\n");
      out.write("\t\t} ");
      out.write(" \n");
      out.write("\t\tif (\"DSMergePB_Close\" == sPB)\n");
      out.write("\t\t{\n");
      out.write("\t\t\t");
      out.write(" \n");
      out.write("\t\t\treturn( true );\n");
      out.write("\t\t} ");
      out.write(" \n");
      // Any button other than the four known ones gets the UnknownPB alert and is refused.
      out.write("\t\tif (\"DSMergePB_Next\" != sPB)\n");
      out.write("\t\t{\n");
      out.write("\t\t\talert( \"");
      out.print(jspConduit.string( "DSMerge.InternalError.UnknownPB" ));
      out.write("\" );\n");
      out.write("\t\t\treturn( false );\n");
      out.write("\t\t} ");
      out.write(" \n");
      // Fields are checked in the order user name, context, password. The first one that hasString
      // rejects gets its alert and the focus, and Next returns true only when all three pass.
      out.write("\t\tif (!(hasString( AuthenticationUserName.value )))\n");
      out.write("\t\t{\n");
      out.write("\t\t\t");
      out.write(" \n");
      out.write("\t\t\talert( \"");
      out.print(jspConduit.string( "DSMerge.Error.NoUserName" ));
      out.write("\" );\n");
      out.write("\t\t\tAuthenticationUserName.focus();\n");
      out.write("\t\t\treturn( false );\n");
      out.write("\t\t} ");
      out.write(" \n");
      out.write("\t\tif (!(hasString( AuthenticationContext.value )))\n");
      out.write("\t\t{\n");
      out.write("\t\t\t");
      out.write(" \n");
      out.write("\t\t\talert( \"");
      out.print(jspConduit.string( "DSMerge.Error.NoContext" ));
      out.write("\" );\n");
      out.write("\t\t\tAuthenticationContext.focus();\n");
      out.write("\t\t\treturn( false );\n");
      out.write("\t\t} ");
      out.write(" \n");
      out.write("\t\tif (!(hasString( AuthenticationPassword.value )))\n");
      out.write("\t\t{\n");
      out.write("\t\t\t");
      out.write(" \n");
      out.write("\t\t\talert( \"");
      out.print(jspConduit.string( "DSMerge.Error.NoPassword" ));
      out.write("\" );\n");
      out.write("\t\t\tAuthenticationPassword.focus();\n");
      out.write("\t\t\treturn( false );\n");
      out.write("\t\t} ");
      out.write(" \n");
      out.write("\t\treturn( true );\t\t\t\n");
      out.write("\t} ");
      out.write(" \n");
      out.write("} ");
      out.write(" \n");
        } catch (Throwable e) {
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // Buffered script text is cleared first so a half-written function does not reach the
            // client ahead of the error handling.
            if (pageContext != null) pageContext.handlePageException(e);
        } finally {
            if (jspFactory != null) jspFactory.releasePageContext(pageContext);
        }
    }
}
