/*
 * Emits, as plain text, two JavaScript functions for the empty DSMerge panel. initializeEmptyPanel
 * runs the common panel setup against the main DSMerge form and then tells the parent window that
 * the frame DSMerge_ContentFrame/Empty has loaded. validateForm_PerPanel has no checks and returns
 * false.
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

public class DSM_Empty_js_jsp extends HttpJspBase {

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
      // The content type stays text/html even though the body is script source, because the Empty
      // panel page writes this output inside its own SCRIPT element.
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n");
 JSPConduit.getJSPConduit( request ); 
      out.write(" \nfunction initializeEmptyPanel()\n{\n\t");
      out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\t");
      out.write(" \n\t\tinitializePanel_Common();\n\t\t\n\t\t");
      // The loaded notice comes after the common initialization, so the parent sees the frame as
      // ready only once the form has been set up.
      out.write(" \n\t\tparent.window.frameLoaded( \"DSMerge_ContentFrame/Empty\" );\n\t} ");
      out.write(" \n} ");
      out.write(" \nfunction validateForm_PerPanel()\n{\n\t");
      out.write(" \n\treturn( false );\n} ");
      out.write(" \n");
    } catch (Throwable t) {
      out = _jspx_out;
      // Whatever is still buffered is discarded before the page context handles the throwable.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
