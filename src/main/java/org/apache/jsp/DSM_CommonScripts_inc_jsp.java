/*
 * Writes the shared script section of a page's head: a SCRIPT block holding two DSMerge script
 * fragments, followed by two dev fragments that are included outside that block. Each fragment is
 * resolved through the conduit's getPath and written in the order shown. Errors follow the same
 * clear-buffer and page-exception path as the other pages.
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

public class DSM_CommonScripts_inc_jsp
    extends HttpJspBase
{

  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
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

JSPConduit jspConduit   = JSPConduit.getJSPConduit( request );

out.write(" \n");
// The HTML comment markers around the script text hide it from browsers that do not run scripts,
// and the closing marker is placed after a JavaScript line comment.
out.write("<SCRIPT language=\"JavaScript\">\n\t");
out.write("<!--\n\t\t");
 // Each include flushes the writer first, so the clearBuffer call in the catch can only drop text
 // written after the last include.
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "DSMerge/DSM_Util_js.jsp"            ), out, true );
out.write("\n\t\t");
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "DSMerge/DSM_SimpleOSScript_js.jsp"  ), out, true );
out.write("\n\t//-->\n");
out.write("</SCRIPT>\n\n\n");
out.write(" \n");
 // These two fragments are included after the SCRIPT element is closed, so any script they output
 // has to carry its own SCRIPT tags.
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "dev/eMFrameScripts_inc.jsp" ), out, true );
out.write("\n");
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "dev/OSScripts_inc.jsp" ), out, true );
out.write("\n\n\n\n\t\t\t\t\t\t   ");
out.write(" \n");
      } catch ( Throwable t ) {
        out = _jspx_out;
        if ( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if ( pageContext != null ) pageContext.handlePageException( t );
      } finally {
        if ( _jspxFactory != null ) _jspxFactory.releasePageContext( pageContext );
      }
    }
  }
