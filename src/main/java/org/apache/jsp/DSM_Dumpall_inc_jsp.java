/*
 * Writes two line breaks followed by the text from JSPConduit.dumpAll(), but only when the
 * DSMerge.Dumpall variable holds exactly true; otherwise only whitespace is written.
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

public class DSM_Dumpall_inc_jsp extends HttpJspBase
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

	// The match is exact and case-sensitive, so any other value, including TRUE, adds nothing to
	// the page.
	if ("true".equals( jspConduit.var( "DSMerge.Dumpall" ) ))
	{
      out.write("\n");
      out.write("\t");
      out.write("<BR />");
      out.write("<BR />\n");
      out.write("\t");
      // If dumpAll returns null, print writes the text null.
      out.print(jspConduit.dumpAll());
      out.write("\n");
	}
      out.write(" \n");
        } catch (Throwable e) {
            out = _jspx_out;
            // Buffered output is cleared before error handling so a partial dump is not sent ahead
            // of the error response.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(e);
        } finally {
            // Once a factory was obtained, the page context goes back to it whether or not the
            // dump succeeded.
            if (jspFactory != null) jspFactory.releasePageContext(pageContext);
        }
    }
}
