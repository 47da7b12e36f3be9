/*
 * Builds the DSMerge frameset page. It first records its panel ID, then includes the shared
 * definitions, content, styles and scripts. The frameset script is included inside the page's
 * SCRIPT block. The frameset has three frames: a banner, a content frame that starts on the empty
 * URL, and a navigation frame loaded with Finish disabled. The frameset's onLoad calls
 * initDSMergeFrameSet, which counts toward the fourth frameLoaded call. That fourth call replaces
 * the empty content by submitting the main form to the content URL.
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

public class DSM_FrameSet_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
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

    out.write("\n");
	
	JSPConduit jspConduit = JSPConduit.getJSPConduit(request);
	// The panel ID is set before the first include, so it is already in the conduit when the
	// included pages run.
	jspConduit.set("DSMerge.PanelID",	"DSMerge.DSM_FrameSet");

    out.write("\n");
    // The final true flushes the current output before the include runs.
    JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
    out.write("\n\n");
    out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
// Catches only Exception. Other throwables reach the outer handler, which clears the buffer.
try
{
        out.write("<HTML>\n\t");
        out.write("<HEAD>\n\t\t");
        out.write("<TITLE>\n\t\t\t");
        out.print(jspConduit.string("DSMerge.FrameSet.Title"));
        out.write("\n\t\t");
        out.write("</TITLE>\n\n\t\t");
        JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
        out.write("\n\t\t");
        JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
        out.write("\n\t\t");
        JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
        out.write("\n\n\t\t");
        out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
        out.write("<!--\n\t\t\t\t");
        out.write(" \n\t\t\t\t");
        // The included script is wrapped in HTML comment markers inside the SCRIPT element.
        JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_FrameSet_js.jsp"), out, true);
        out.write("\n\t\t\t//-->\n\t\t");
        out.write("</SCRIPT>\n\t");
        out.write("</HEAD>\n\n\n\t");
        out.write(" \n\t");
        // The banner gets 130px and navigation gets 60px; the content frame takes the rest.
        out.write("<FRAMESET\n\t\t\tname=\"DSMergeFrameSet\"\n\t\t\trows=\"130px,*,60px\"\n\t\t\tframespacing=\"0\"\n\t\t\tframeborder=\"no\"\n\t\t\tonLoad=\"initDSMergeFrameSet()\">\n\n\t\t");
        out.write(" \n\t\t");
        out.write("<FRAME\n\t\t\t\tname=\"DSMerge_BannerFrame\"\n\t\t\t\tscrolling=no\n\t\t\t\tsrc=\"");
        out.print(jspConduit.var("DSMerge.BannerURL"));
        out.write("\"/>\n\n\t\t");
        out.write(" \n\t\t");
        out.write("<FRAME\n\t\t\t\tname=\"DSMerge_ContentFrame\"\n\t\t\t\t");
		// scrolling=auto is written only when the variable is exactly "true"; otherwise the
		// attribute is left out.
		if ("true".equals(jspConduit.var("DSMerge.BrowserIsNetscape"))) 
		{
        out.write("\n\t\t\t\t\tscrolling=auto\n\t\t\t\t");
		}
        out.write("\n\t\t\t\tsrc=\"");
        out.print(jspConduit.var("DSMerge.EmptyURL"));
        out.write("\"/>\n\n\t\t\t\t\n\t\t");
        // If NavURL is "nav.jsp?a=1", navURL becomes "nav.jsp?a=1&DSMerge.FinishDisabled=true".
        // The joiner "&" assumes NavURL already carries a query string.
        jspConduit.set("navURL", jspConduit.plus(jspConduit.var("DSMerge.NavURL"),"&DSMerge.FinishDisabled=true"));
        out.write("\n\t\t");
        out.write("<FRAME\n\t\t\t\tname=\"DSMerge_NavigationFrame\"\n\t\t\t\tscrolling=no\n\t\t\t\tsrc=\"");
        out.print(jspConduit.var("navURL"));
        out.write("\"/>\n\t");
        out.write("</FRAMESET>\n");
        out.write("</HTML> ");
}
catch(Exception e)
{
	// The stack trace goes to standard error, not to the response.
	e.printStackTrace();
	
    // The buffer is not cleared here, so any markup already written comes before this text.
    out.write("Exception occured processing JSP page");
    
}

    out.write("\n");
} catch (Throwable t) {
    // Clears buffered output and delegates to the page's exception handling, as in the other
    // pages.
    out = _jspx_out;
    if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
} finally {
    // Releases the page context on every path once the factory has been obtained.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}
}
