/*
 * Writes the JavaScript for the rename-tree panel into the response as three functions:
 * setFocusAndInitializeForm, showHelp and validateForm_PerPanel. Values read from the request's
 * JSPConduit are spliced into the script text as it is written, so each response carries that
 * request's tree name, server, port and localized strings. The source tree name is kept in step
 * between the conduit and the HTTP session: a session value fills the conduit when the conduit
 * lacks it, and a non-empty conduit value is stored back into the session.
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

public class DSM_RenameTree_js_jsp extends HttpJspBase {


  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }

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
      // No error page URL, a session is required (so getSession below returns one), an 8192-byte
      // buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept so the catch block can get back the page writer and clear what it has buffered.
      _jspx_out = out;

      out.write('\n');
/*--------------------------------------------------------------------------
  -- Common definitions
  --------------------------------------------------------------------------*/

  JSPConduit	conduit;

  // Every value read or stored below goes through this one conduit.
  conduit = JSPConduit.getJSPConduit( request );

/*--------------------------------------------------------------------------
  -- Create a module specific function to be called when the HTML document
  -- of the frame set is loaded.
  --------------------------------------------------------------------------*/
  out.write(" \nfunction setFocusAndInitializeForm()\n{\n\t");
  // The with block lets form fields such as newTreeName and the hidden DSMerge fields be used as
  // bare names in the emitted script.
  out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\taCaptionData;\n\t\tvar\toNavData;\n\t\t\n\t\t");
  out.write(" \n\t\tinitializePanel_Common();\n\t\t\n\t\t");
 // Restoring from the session must come before the hidden field is written below, so a conduit
 // lacking the name still emits the name kept from an earlier request.
 if( false == conduit.def( "DSMerge.SourceTreeName" ) ) {  
		Object	sourceTreeName;
		sourceTreeName = session.getAttribute( "DSMerge.SourceTreeName" );
		if( sourceTreeName != null )
		{
			// A session attribute that is not a String throws ClassCastException here, which the
			// outer catch hands to handlePageException.
			conduit.set( "DSMerge.SourceTreeName", (String)sourceTreeName );
		}
	} 
  out.write("\n\n\t\n\t\t");
  out.write(" \n\t\tDSMerge_Hidden_SourceTreeName.value = \"");
  // The toScript result is placed between the double quotes of a JavaScript string literal.
  out.print(JSPConduit.toScript( conduit.var( "DSMerge.SourceTreeName" ) ));
  out.write("\";\n\t\t\n\t\t");

	// Read again after the possible restore; only a non-null, non-empty name is written to the
	// session, so an empty conduit value never overwrites a stored one.
	String sourceTreeName = conduit.var( "DSMerge.SourceTreeName" );
	if(( sourceTreeName != null ) && ( !sourceTreeName.equals( "" )))
		session.setAttribute( "DSMerge.SourceTreeName", sourceTreeName );
	
  out.write("\n\t\t\n\n\t\t");
  out.write(" \n\t\tnewTreeName.value \t\t= \"");
  // Prefills the field from the hidden new-name variable, which validateForm_PerPanel fills on
  // every button press, so a typed name comes back when the panel is shown again.
  out.print(JSPConduit.toScript( conduit.var( "DSMerge_Hidden_NewTreeName" ) ));
  out.write("\";\n\t\tnewTreeName.focus();\n\n\t\t");
  // Header_Size 2 matches the two header entries that follow, index 0 for the server and index 1
  // for the port.
  out.write(" \n\t\taCaptionData = new Array();\t\t\n\t\taCaptionData[\"DSMerge_Banner_Text\"]     = \"");
  out.print(conduit.string( "DSMerge.RenameTree.Title" ));
  out.write("\";\n\t\taCaptionData[\"DSMerge_Banner_ShowHelp\"] = true;\n\t\taCaptionData[\"DSMerge_Header_Size\"]     = 2;\n\t\taCaptionData[\"DSMerge_Header_Icon_0\"]   = \"");
  out.print(conduit.getModulesUrl());
  out.write("/DSMerge/images/\" + \"DSM_NCPServer.gif\";\n\t\taCaptionData[\"DSMerge_Header_Item_0\"]   = \"");
  out.print(JSPConduit.toScript( conduit.var( "DSMerge_Hidden_Server" ) ));
  out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Type_0\"]   = \"");
  out.print(conduit.string( "DSMerge.Common.Server" ));
  out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Icon_1\"]   = \"");
  out.print(conduit.getModulesUrl());
  out.write("/DSMerge/images/\" + \"DSM_Port.gif\";\n\t\taCaptionData[\"DSMerge_Header_Item_1\"]   = \"");
  out.print(JSPConduit.toScript( conduit.var( "DSMerge_Hidden_Port" ) ));
  out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Type_1\"]   = \"");
  out.print(conduit.string( "DSMerge.Common.Port" ));
  out.write("\";\n\t\tparent.window.DSMerge_BannerFrame.updateCaption( aCaptionData );\n\t\t\n\t\t");
  // Next stays disabled on this panel; validateForm_PerPanel also returns false for Next.
  out.write(" \n\t\toNavData             = new Object();\n\t\toNavData.disableNext = true;\n\t\tparent.window.DSMerge_NavigationFrame.updateNavigation( oNavData );\n\t} ");
  out.write(" \n\n} ");
  out.write(" \nfunction showHelp()\n{\n\trunHelp( \"renametree.html\" );\n} ");
  out.write(" \nfunction validateForm_PerPanel()\n{\n\t");
  out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\tsPB;\n\t\tvar l_newTreeName = newTreeName.value;\n\n\t\t");
  // Copied before the button checks, so Back and Close also carry the typed name in the hidden
  // field.
  out.write(" \n\t\tDSMerge_Hidden_NewTreeName.value = newTreeName.value;\n\n\n\t\t");
  // Buttons are checked in order: Back calls performBack and returns false, Next returns false,
  // Close returns true, any button other than Finish alerts and returns false. Finish with an
  // empty name alerts NoNewTreeName and returns false; Finish with, say, "TREE2" returns true.
  out.write(" \n\t\tsPB = getPBClicked();\n\t\tif (\"DSMergePB_Back\" == sPB)\n\t\t{\n\t\t\tperformBack();\n\t\t\treturn( false );\n\t\t} ");
  out.write(" \n\t\tif (\"DSMergePB_Next\" == sPB)\n\t\t{\n\t\t\treturn( false );\n\t\t} ");
  out.write(" \n\t\tif (\"DSMergePB_Close\" == sPB)\n\t\t{\n\t\t\t");
  out.write(" \n\t\t\treturn( true );\n\t\t} ");
  out.write(" \n\t\tif (\"DSMergePB_Finish\" != sPB)\n\t\t{\n\t\t\talert( \"");
  out.print(conduit.string( "DSMerge.InternalError.UnknownPB" ));
  out.write("\" );\n\t\t\treturn( false );\n\t\t} ");
  out.write(" \n\t\tif (!(hasString( l_newTreeName )))\n\t\t{\n\t\t\talert( \"");
  out.print(conduit.string( "DSMerge.Error.NoNewTreeName" ));
  out.write("\" );\n\t\t\treturn false;\n\t\t} ");
  out.write(" \n\t\treturn( true );\t\t\t\n\t} ");
  out.write(" \n} ");
  out.write(" \n");
    } catch( Throwable t ) {
      // Buffered script is cleared so partial output does not reach the response ahead of the
      // error handling.
      out = _jspx_out;
      if( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
      if( pageContext != null ) pageContext.handlePageException( t );
    } finally {
      if( _jspxFactory != null ) _jspxFactory.releasePageContext( pageContext );
    }
  }
}
