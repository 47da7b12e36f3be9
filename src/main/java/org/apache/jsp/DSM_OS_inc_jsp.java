/*
 * Sets up object-selector settings in the request's JSPConduit, includes dev/OS_inc.jsp, and then
 * overwrites six OS.* keys. The first step sets three keys: History, IconName and IsOSAllowed.
 * CallBack, Control and TypeFilter are not set here, so the include reads whatever values the
 * conduit already holds for them. The order matters: the settings must be in place before the
 * include and are replaced only after it returns.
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

public class DSM_OS_inc_jsp extends HttpJspBase {
	static private Vector _jspx_includes;
	
	public List getIncludes() { return _jspx_includes; }
	
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		
		JspFactory factory   = null;
		PageContext pageContext = null;
		Object _jspx_page = null;
		Object config        = null;
		Object exception     = null;
		org.apache.jsp.DSM_OS_inc_jsp page = this;
		JspWriter _jspx_out    = null;
		
		try {
			factory = JspFactory.getDefaultFactory();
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

	JSPConduit jspConduit = JSPConduit.getJSPConduit( request );

	// The IsOSAllowed value is a name, "simpleIsOSAllowed", stored as a string.
	jspConduit.set( "OS.History",   "true" );
	jspConduit.set( "OS.IconName",  "DSMerge/images/DSM_OS.gif" );
	jspConduit.set( "OS.IsOSAllowed",  "simpleIsOSAllowed" );

      out.write(" \n");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/OS_inc.jsp"), out, true);
      out.write("\n\n");
      // Reset the object selector settings once the include has run
      jspConduit.set( "OS.CallBack",		jspConduit.var(      "null" ) );
      jspConduit.set( "OS.Control",		jspConduit.var(      "null" ) );
      jspConduit.set( "OS.History",		jspConduit.var(      "null" ) );
      jspConduit.set( "OS.IconName",		jspConduit.var(      "null" ) );
      jspConduit.set( "OS.IsOSAllowed",	jspConduit.var(      "null" ) );
      jspConduit.set( "OS.TypeFilter",	jspConduit.var(      "null" ) );
      out.write(" \n");
		}
		catch (Throwable t) {
			JspWriter out = _jspx_out;
			// The buffer is cleared before the page exception is handled, which drops any partial
			// output.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null) pageContext.handlePageException(t);
		} 
		finally {
			if (factory != null) factory.releasePageContext(pageContext);
		}
	}
}
