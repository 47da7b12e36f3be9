/*
 * Writes a JavaScript fragment that defines processRPCResult() with an empty body, meant to be
 * included inside a SCRIPT block. A page that calls this function from its onLoad therefore does
 * nothing on load. The conduit lookup and the error handling follow the same pattern as the other
 * pages.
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

public class DSM_RPC_js_jsp extends HttpJspBase {
static private Vector _jspx_includes;

	public List getIncludes() { return _jspx_includes; }

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {

		JspFactory factory = null;
		PageContext pageContext = null;
		Object _jspx_page = null;
		Object config       = null;
		Object exception    = null;
		org.apache.jsp.DSM_RPC_js_jsp page = this;
		JspWriter _jspx_out = null;

		try {
			factory = JspFactory.getDefaultFactory();
			// The content type is text/html even though the body is script text. When this page is
			// included, the including page's response governs what the browser receives.
			response.setContentType ("text/html;charset=utf-8");

			pageContext = factory.getPageContext
				( this, request, response,
				  null, true, 8192, true
				);

			config      = pageContext.getServletContext();
			config      = pageContext.getServletConfig();
			exception   = pageContext.getSession();
			JspWriter out = pageContext.getOut();
			_jspx_out   = out;



      out.write("\n");

	JSPConduit.getJSPConduit( request );

      // Only a blank line sits between the braces, so processRPCResult takes no action and returns
      // undefined.
      out.write(" \nfunction processRPCResult()\n{\n\t");
      out.write(" \n} ");
      out.write(" \n");
} catch (Throwable t) {
    JspWriter out = _jspx_out; if (out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
} finally {
    // Releases the PageContext on every path, whether or not rendering threw.
    if (factory != null) factory.releasePageContext(pageContext);
}
}
}
