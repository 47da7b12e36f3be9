/*
 * Writes two JavaScript functions whose bodies depend on whether the conduit's DeviceType equals
 * "default". In that case simpleIsOSAllowed sets a one-line banner caption for choosing from the
 * OS, keeping the current banner text, and shows the navigation buttons as disabled, and
 * simpleReturnFromOS calls returnFromOS. For any other device type the first function only returns
 * true and the second is empty.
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

public class DSM_SimpleOSScript_js_jsp extends HttpJspBase {


  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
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

  out.write("\nfunction simpleIsOSAllowed()\n{\n\t");
 // equals is called on the value var returns, so a null DeviceType throws NullPointerException,
 // which the outer catch hands to handlePageException.
 if( conduit.var( "DeviceType" ).equals( "default" ) ) { 
		// Header_Size 1 matches the single entry at index 0, shown big and bold.
		out.write("\n\t\tvar\taCaptionData;\n\t\taCaptionData = new Array();\n\t\taCaptionData[\"DSMerge_Banner_Text\"]   = parent.window.DSMerge_BannerFrame.aDSMerge_BannerData[\"DSMerge_Banner_Text\"];\n\t\taCaptionData[\"DSMerge_Header_Size\"]   = 1;\n\t\taCaptionData[\"DSMerge_Header_Big_0\"]  = true;\n\t\taCaptionData[\"DSMerge_Header_Bold_0\"] = true;\n\t\taCaptionData[\"DSMerge_Header_Icon_0\"] = \"");
		out.print(conduit.getModulesUrl());
		out.write("/DSMerge/images/DSM_OS.gif\";\n\t\taCaptionData[\"DSMerge_Header_Item_0\"] = \"");
		out.print(conduit.string( "DSMerge.Common.SelectFromOS" ));
		out.write("\";\n\t\tparent.window.DSMerge_BannerFrame.updateCaption( aCaptionData );\n\t\tparent.window.DSMerge_NavigationFrame.showDisabledButtons();\n\t");
	 } 
  // Written for every device type, so the function always returns true.
  out.write("\n\treturn( true );\n} ");
  out.write("\nfunction simpleReturnFromOS()\n{\n\t");
 if( conduit.var( "DeviceType" ).equals( "default" ) ) { 
		out.write("\n\t\treturnFromOS();\n\t");
 } 
  out.write("\n} ");
  out.write("\n");
    } catch( Throwable t ) {
      // Buffered script is cleared before handlePageException.
      out = _jspx_out;
      if( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
      if( pageContext != null ) pageContext.handlePageException( t );
    } finally {
      if( _jspxFactory != null ) _jspxFactory.releasePageContext( pageContext );
    }
  }
}
