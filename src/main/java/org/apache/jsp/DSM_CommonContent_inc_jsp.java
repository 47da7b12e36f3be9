/*
 * Writes one META tag that declares the content as UTF-8 HTML; the banner page includes it inside
 * its HEAD element.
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

public class DSM_CommonContent_inc_jsp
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
      // When this page is reached through an include, the container ignores this content-type
      // call, so the META tag written below is what states the charset in the markup itself.
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

out.write('\n');

JSPConduit.getJSPConduit( request );

out.write(" \n");
out.write("<META http-equiv=\"content-type\" content=\"text/html;charset=utf-8\"/>\n\n\n\n\t\t\t\t\t\t   ");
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
