/*
 * Emits JavaScript that the graft-trees page embeds inside its SCRIPT element, so the output must
 * be bare script even though the content type says HTML. On the server it first makes sure the
 * source tree name is known, by pulling it from the HTTP session when the request conduit lacks
 * it. It then saves any non-empty value back to the session. The emitted setFocusAndInitializeForm
 * fills the visible target-tree fields from hidden values and updates the banner and navigation
 * frames. The emitted validateForm_PerPanel copies the fields back into hidden values and decides
 * the result from the pressed button.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class GraftTrees_js_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Writes the whole script in one pass. The only server-side branching is the session restore
     * and save of the source tree name. Every other dynamic piece is a conduit value printed into
     * a string literal or caption entry.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            // The true needsSession argument means a session always exists afterwards. That is why
            // the session lookup below needs no null check on the session itself.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;


  JSPConduit jspConduit;
  jspConduit = JSPConduit.getJSPConduit( request );

      out.write("\n");
      out.write(" \nfunction setFocusAndInitializeForm()\n{\n\t");
      // Inside the emitted `with` block, bare names such as destTreeName resolve against the main
      // form's elements.
      out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\taCaptionData;\n\t\tvar\toNavData;\n\t\t\n\t\t");
      out.write(" \n\t\tinitializePanel_Common();\n\t\t\n\t\t");

			// restore the source tree name from the session when the request lacks it
			if (!jspConduit.def("DSMerge.SourceTreeName")) {
				String sourceTreeName = (String)session.getAttribute("DSMerge.SourceTreeName");
				if (sourceTreeName != null)
					jspConduit.set("DSMerge.SourceTreeName", sourceTreeName);
			}
		
      out.write("\n\n\t\n\t\t");
      out.write(" \n\t\tDSMerge_Hidden_SourceTreeName.value = \"");
      // The restore step must come before this print, or a request without the name would emit an
      // empty source tree. The value goes through JSPConduit.toScript because it lands inside a
      // double-quoted script literal.
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge.SourceTreeName")) );
      out.write("\";\n\t\t\n\t\t");

			 String sourceTreeName = jspConduit.var("DSMerge.SourceTreeName");
			 // Only a non-empty name is saved, so a later request that carries an empty value
			 // cannot wipe the stored one. Example: a request with "TreeA" stores it, and the next
			 // request without the name restores "TreeA" above.
			 if (sourceTreeName != null && !sourceTreeName.equals("")) session.setAttribute("DSMerge.SourceTreeName", sourceTreeName);
		
      out.write("\n\n\t\t\n\t\t");
      out.write(" \n\t\t\n\t\tdestTreeName.value \t\t\t= \"");
      // Echoing the hidden values lets the visible fields keep what the user typed across round
      // trips. The password field is not refilled here.
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_TargetTreeName")) );
      out.write("\";\n\t\tdestTreeAdminName.value \t\t= \"");
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_TargetTreeUserName")) );
      out.write("\";\n\t\tdestTreeAdminContext.value \t\t= \"");
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_TargetTreeUserContext")) );
      out.write("\";\n\t\tdestContainer.value \t\t= \"");
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_TargetTreeContainer")) );
      out.write("\";\n\t\tdestTreeName.focus();\n\n\t\t\n\t\t");
      out.write(" \n\t\taCaptionData = new Array();\t\t\n\t\taCaptionData[\"DSMerge_Banner_Text\"]     = \"");
      out.print( jspConduit.string("DSMerge.GraftTrees.Title") );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Banner_ShowHelp\"] = true;\n\t\taCaptionData[\"DSMerge_Header_Size\"]     = 2;\n\t\taCaptionData[\"DSMerge_Header_Icon_0\"]   = \"");
      // Each icon URL is built from the modules URL and a fixed image path joined in script.
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/\" + \"DSM_NCPServer.gif\";\n\t\taCaptionData[\"DSMerge_Header_Item_0\"]   = \"");
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_Server")) );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Type_0\"]   = \"");
      out.print( jspConduit.string("DSMerge.Common.Server") );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Icon_1\"]   = \"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/\" + \"DSM_Port.gif\";\n\t\taCaptionData[\"DSMerge_Header_Item_1\"]   = \"");
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_Port")) );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Type_1\"]   = \"");
      out.print( jspConduit.string("DSMerge.Common.Port") );
      out.write("\";\n\t\tparent.window.DSMerge_BannerFrame.updateCaption( aCaptionData );\n\t\t\n\t\t");
      // Next stays disabled on this panel.
      out.write(" \n\t\toNavData             = new Object();\n\t\toNavData.disableNext = true;\n\t\tparent.window.DSMerge_NavigationFrame.updateNavigation( oNavData );\n\t} ");
      out.write(" \n} ");
      out.write(" \nfunction showHelp()\n{\n\trunHelp( \"grafttrees.html\" );\n} ");
      out.write(" \nfunction validateForm_PerPanel()\n{\n\t");
      out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\tsPB;\n\n\t\t");
      // The fields are copied into the hidden values before the button is checked. Back and Close
      // therefore also carry the current entries.
      out.write(" \n\t\t\n\t\tDSMerge_Hidden_TargetTreeName.value = destTreeName.value;\n\t\tDSMerge_Hidden_TargetTreeUserName.value = destTreeAdminName.value;\n\t\tDSMerge_Hidden_TargetTreeUserContext.value = destTreeAdminContext.value;\n\t\tDSMerge_Hidden_TargetTreePswd.value = destTreePswd.value;\n\t\tDSMerge_Hidden_TargetTreeContainer.value = destContainer.value;\n\n\t\t");
      // Back calls performBack and returns false, and Next returns false. Close and Finish return
      // true. Any other button shows an alert and returns false.
      out.write(" \n\t\tsPB = getPBClicked();\n\t\tif (\"DSMergePB_Back\" == sPB)\n\t\t{\n\t\t\tperformBack();\n\t\t\treturn( false );\n\t\t} ");
      out.write(" \n\t\tif (\"DSMergePB_Next\" == sPB)\n\t\t{\n\t\t\treturn( false );\n\t\t} ");
      out.write(" \n\t\tif (\"DSMergePB_Close\" == sPB)\n\t\t{\n\t\t\t");
      out.write(" \n\t\t\treturn( true );\n\t\t} ");
      out.write(" \n\t\tif (\"DSMergePB_Finish\" != sPB)\n\t\t{\n\t\t\talert( \"");
      out.print( jspConduit.string("DSMerge.InternalError.UnknownPB") );
      out.write("\" );\n\t\t\treturn( false );\n\t\t} ");
      out.write(" \n\t\treturn( true );\t\t\t\n\t} ");
      out.write(" \n} ");
      out.write(" \n");
    } catch (Throwable t) {
      // Buffered partial output is discarded before the page context handles the error.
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
