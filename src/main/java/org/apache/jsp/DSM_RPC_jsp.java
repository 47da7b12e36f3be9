/*
 * Renders the DSMerge RPC result page for one request. It includes the definitions fragment, then
 * writes a head from the common content, style and script includes plus the RPC script, and a body
 * whose onLoad calls processRPCResult(). The body holds only an empty form, so what the page does
 * on load is decided entirely by the included script. An inner try turns an Exception thrown
 * during the markup into a printed stack trace and a short message.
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

public class DSM_RPC_jsp extends HttpJspBase {
    static private Vector _jspx_includes;
    
    public List getIncludes() { return _jspx_includes; }
    
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        
        JspFactory factory = null;
        PageContext pageContext = null;
        Object _jspx_page = null;
        Object config       = null;
        Object exception    = null;
        org.apache.jsp.DSM_RPC_jsp page = this;
        JspWriter _jspx_out = null;
        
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

	// The same request object is passed to every include below, so each one can reach this
	// conduit.
	JSPConduit jspConduit = JSPConduit.getJSPConduit( request );

      out.write(" \n");
      // Flushes the text written so far before the include, which keeps the output in order.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
      out.write("\n\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");

	// Only an Exception is caught here; any other Throwable reaches the outer catch, which clears
	// the buffer first.
	try
	{

      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print( jspConduit.string("DSMerge.RPC.RPCTitle") );
      out.write("\n\t\t");
      out.write("</TITLE>\n\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\t\t\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      // The RPC script fragment is placed within an HTML comment inside the SCRIPT block.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_RPC_js.jsp"), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( jspConduit.string("DSMerge.Common.BackgroundColor") );
      // processRPCResult is the function written by the RPC script include, so the page runs it
      // once loading completes.
      out.write("\"\n\t\t\tonLoad=\"processRPCResult()\">\n\t\t");
      // The form has an empty action and an onSubmit that returns false, so the browser never
      // submits it on its own.
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_RPCForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");
	}
	catch( Exception anyErr )
	{
		anyErr.printStackTrace();
		// The message is appended after any markup already written, so the reply may end partway
		// through the HTML.
		out.write("Exception occured processing JSP page");
	}

      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
} catch (Throwable t) {
    // Clears the buffered output and passes the Throwable to handlePageException for the error
    // response.
    JspWriter out = _jspx_out; if (out != null && out.getBufferSize() != 0) out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
} finally {
    // Releases the PageContext on every path.
    if (factory != null) factory.releasePageContext(pageContext);
}
}
}
