/*
 * Renders an error block only when the error status variable equals the localized
 * "DSMerge.Error.Error" string. Otherwise it writes nothing but newlines. The block holds an icon,
 * a header, the formatted error message and a hidden marker field. The message template is looked
 * up by the key held in "DSMerge.Error.ErrorMsgID". When the patch count is not "0", the template
 * is formatted with ten parameters p.0 to p.9. These parameters are copied from the
 * "DSMerge.Error.Patch.N" variables, and any left unfilled are padded with empty strings. All
 * intermediate values are passed through the conduit as variables rather than Java locals.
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

public class DSM_ErrorDisplay_inc_jsp extends HttpJspBase {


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
            // The arguments are the standard JSP ones: no error page URL, a session required, an
            // 8192-byte buffer and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true); 
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

    out.write("\n");
	
	JSPConduit jspConduit = JSPConduit.getJSPConduit(request);

if (jspConduit.string("DSMerge.Error.Error").equals(jspConduit.var("DSMerge.Error.Status")))
{
    out.write("\n\t");
    out.write("<NOBR>\n\t\t");
    out.write("<IMG\n\t\t\t\theight=\"32\"\n\t\t\t\twidth=\"32\"\n\t\t\t\tsrc=\"");
    out.print(jspConduit.getModulesUrl());
    out.write("/DSMerge/images/DSM_Error.gif\"\n\t\t\t\talign=\"absmiddle\"/>\n\t\t");
    out.write("<SPAN class=\"head3a\">\n\t\t\t");
    out.print(jspConduit.string("DSMerge.Error.ErrorHeader"));
    out.write("\n\t\t");
    out.write("</SPAN>\n\t\t");
    out.write("<SPAN class=\"errorlink2\">");
    out.write("<NOBR>\n\t\t\t");
    out.print(jspConduit.string("DSMerge.Error.DSMergeError"));
    out.write("\n\t\t");
    out.write("</NOBR>");
    out.write("</SPAN>\n\t");
    out.write("</NOBR>\n\n\t");
    out.write("<BR />\n\t");
    out.write("<DIV class=\"width350\">\n\t\t");
    out.write("<P class=\"marginleft3\">\n\t\t\t");
    // Copies the patch count once so the checks below read a single conduit variable.
    jspConduit.set("numPatches", jspConduit.var("DSMerge.Error.Patches")); 
// Only the literal string "0" skips formatting, and the template is then shown as it is.
if (!"0".equals(jspConduit.var("numPatches")))
{
    jspConduit.set("i", "0");  
// With numPatches "2", the first pass sets pi to "DSMerge.Error.Patch.0" and p.0 to the value of
// that variable. The second pass fills p.1, and i ends at "2".
while (jspConduit.lt(jspConduit.var("i"), jspConduit.var("numPatches")))
{
    jspConduit.set("pi", jspConduit.plus("DSMerge.Error.Patch.", jspConduit.var("i")));  
    // This is a double lookup: pi holds a variable name, and its value is what goes into p.N.
    jspConduit.set("p." + jspConduit.var("i"), jspConduit.var(jspConduit.var("pi")));  
    jspConduit.inc("i");  
}
// pad the remaining message parameters up to p.9 with empty values
while (jspConduit.lt(jspConduit.var("i"), "10"))
{
    jspConduit.set("p." + jspConduit.var("i"), "");  
    jspConduit.inc("i");  
}
    jspConduit.set("msg", jspConduit.string(jspConduit.var("DSMerge.Error.ErrorMsgID"))); 
    // The array always has exactly ten entries, so the template can refer to parameter indexes 0
    // to 9.
    jspConduit.set("msgV", JSPConduit.formatMessage(jspConduit.var("msg"), new String[] { jspConduit.var("p.0"), jspConduit.var("p.1"), jspConduit.var("p.2"), jspConduit.var("p.3"), jspConduit.var("p.4"), jspConduit.var("p.5"), jspConduit.var("p.6"), jspConduit.var("p.7"), jspConduit.var("p.8"), jspConduit.var("p.9") })); 
    out.write("\n\t\t\t\t");
    out.print(JSPConduit.toHTML(jspConduit.var("msgV")));
    out.write("\n\t\t\t");
}
else
{
    jspConduit.set("msgV", jspConduit.string(jspConduit.var("DSMerge.Error.ErrorMsgID"))); 
    out.write("\n\t\t\t\t");
    out.print(JSPConduit.toHTML(jspConduit.var("msgV")));
    out.write("\n\n\t\t\t");
}
    out.write("\n\t\t");
    out.write("</P>\n\t");
    out.write("</DIV>\n\n\n\t");
    out.write("\n\t");
    // Posts a flag with the enclosing form showing that an error was rendered on this page.
    out.write("<INPUT\n\t\ttype=\"hidden\"\n\t\tname=\"DSMerge_Hidden_HasErrorDisplayed\"\n\t\tvalue=\"true\"/>\n\n\t");
    out.write("\n\t");
    out.write("<BR />\n");
}

    out.write("\n");
} catch (Throwable t) {
    // Discards any buffered output before handing the throwable to the page's exception handling.
    out = _jspx_out;
    if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
    if (pageContext != null) pageContext.handlePageException(t);
} finally {
    // Runs on both success and failure, so the page context is returned to the factory on every
    // path.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}
}
