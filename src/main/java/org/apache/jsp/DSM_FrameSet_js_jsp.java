/*
 * Emits a JavaScript fragment that is included inside a SCRIPT block. It sets an authentication
 * flag and a frame-load counter, then defines three functions. frameLoaded counts calls and, on
 * the fourth, points the main DSMerge form at the content URL and submits it. initDSMergeFrameSet
 * makes one such call. processOnComplete closes the window when the parent has no usable Content
 * frame. Otherwise it writes the onComplete value into the return form and submits that form.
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

public class DSM_FrameSet_js_jsp extends HttpJspBase {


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
            // The content type says HTML, but the body written here is only script text.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true); 
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

    out.write("\n");
	
	JSPConduit jspConduit = JSPConduit.getJSPConduit(request);

    out.write(" \nvar bDSMerge_iManagerAuthenticated = true;\n\n");
    out.write(" \nvar\tiFrameLoadCount = 0;\n\n\n\n");
    out.write(" \nfunction frameLoaded(\n\tsName)\t");
    out.write(" \n{\n\t");
    // Each call before the fourth only increments the counter, so the content submission waits for
    // four frame-load calls in total.
    out.write(" \n\tiFrameLoadCount += 1;\n\tif (4 == iFrameLoadCount)\n\t{\n\t\t");
    out.write(" \n\t\twith (getMainDSMergeForm())\n\t\t{\n\t\t\t");
    out.write(" \n\t\t\taction = \"");
    // This conduit value is written straight between the double quotes of the action string.
    out.print(jspConduit.var("DSMerge.ContentURL"));
    out.write("\";\n\t\t\tsubmitMain();\n\t\t} ");
    out.write(" \n\t} ");
    out.write(" \n} ");
    out.write(" \nfunction initDSMergeFrameSet()\n{\n\t");
    out.write(" \n\tframeLoaded( \"DSMerge_FrameSet\" );\n} ");
    out.write(" \nfunction processOnComplete()\n{\n\t");
    // Any one of the three checks failing closes the window, and the return form is not submitted.
    out.write(" \n\tif ((null == parent)         ||\n\t\t(null == parent.Content) ||\n\t\t(!(isDefined( parent.Content ))))\n\t{\n\t\t");
    out.write(" \n\t\twindow.close();\n\t\treturn;\n\t} ");
    out.write(" \n\twith (getReturnDSMergeForm())\n\t{\n\t\tonComplete.value = \"");
    // The onComplete value goes through toScript before being placed inside the double-quoted
    // JavaScript literal.
    out.print(JSPConduit.toScript(jspConduit.var("onComplete")));
    out.write("\";\n\t\tsubmit();\n\t} ");
    out.write(" \n} ");
    out.write(" \n");
} catch (Throwable t) {
    out = _jspx_out;
    if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
} finally {
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}
}
