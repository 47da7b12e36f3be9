/*
 * Writes an HTML fragment: an inline STYLE block of fixed CSS classes, then a LINK to a stylesheet
 * whose address starts with the modules URL from the JSPConduit obtained from the request. Apart
 * from that prefix, every response carries the same markup. Output goes through a buffered page
 * writer, and a failure clears the buffered text before the page context handles the error.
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

public class DSM_CommonStyles_inc_jsp extends HttpJspBase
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
            // The UTF-8 content type is set before the page context and its writer are created, so
            // the charset is in place before any text is written.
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
      out.write(" \n");
      out.write("<STYLE type=\"text/css\">\n\t");
      // The CSS rules sit inside HTML comment markers, closed by the //--> line, so an agent that
      // does not parse STYLE content does not show them as page text.
      out.write("<!--\n\t\t");
      out.write(" \n\t\t.borderwidth0\n\t\t{\n\t\t\tborder-width: 0px\n\t\t}\n\t\t\n\t\t.errorlink2\n\t\t{\n\t\t\tcolor: #c82727;\n\t\t\tmargin-top: 2px\n\t\t}\n\t\t\n\t\t.formdescriptextml0border0\n\t\t{\n\t\t\tcolor: #355263;\n\t\t\tfont-size: 0.8em;\n\t\t\tmargin-left: 0;\n\t\t\tborder: 0\n\t\t}\n\n\t\t.progressarea\n\t\t{\n\t\t\tborder: 1px;\n\t\t\toverflow: auto;\n\t\t\tcolor: black;\n\t\t\tfont-size: 10pt;\n\t\t\tfont-family: \"Courier New\", Courier, Monaco;\n\t\t\tfont-weight: bold\n\t\t}\n\t\t\t\t\t\t\n\t\t.updatableanchor\n\t\t{\n\t\t\ttext-decoration: none;\n\t\t\tcolor: black;\n\t\t\tcursor: text\n\t\t}\n\n\t\t.tablerowshaded\n\t\t{\n\t\t\tcolor: black; background-color: #efeee9\n\t\t}\n\n\t\t.tablecellreq\n\t\t{\n\t\t\tcolor: red;\n\t\t\talign: left;\n\t\t\twidth: 5x;\n\t\t\tfont-family: \"Trebuchet MS\", Arial, Helvetica, Geneva, Swiss, SunSans-Regular;\n\t\t\tfont-size: 0.75em\n\t\t}\n\t\t\t\t\n\t\t.tablecellopt\n\t\t{\n\t\t\tcolor: green;\n\t\t\talign: left;\n\t\t\twidth: 5x;\n\t\t\tfont-family: \"Trebuchet MS\", Arial, Helvetica, Geneva, Swiss, SunSans-Regular;\n\t\t\tfont-size: 0.75em\n  \t}\n\n\t\t.width100 {width: 100px}\n\t\t.width110 {width: 110px}\n\t\t.width115 {width: 115px}\n\t\t.width125 {width: 125px}\n\t\t.width200 {width: 200px}\n");
      out.write("\t\t.width215 {width: 215px}\n\t\t.width250 {width: 250px}\n\t\t.width510 {width: 510px}\n");
      out.write("\t//-->\n");
      out.write("</STYLE>\n\n");
      out.write("<LINK\n");
      out.write("\t\trel=\"stylesheet\"\n");
      out.write("\t\ttype=\"text/css\"\n");
      out.write("\t\thref=\"");
      // The href is the modules URL followed by the fixed path; for a modules URL of /mods the
      // link points at /mods/dev/css/hf_style.css.
      out.print(jspConduit.getModulesUrl());
      out.write("/dev/css/hf_style.css\"/>\n");
      out.write("\n\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
        } catch (Throwable e) {
            out = _jspx_out;
            // Text already buffered for this response is dropped so a half-written fragment does
            // not precede the error output; a zero buffer size means nothing is held to clear.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(e);
        } finally {
            // Once a factory was obtained, the page context is handed back to it on both success
            // and failure.
            if (jspFactory != null) jspFactory.releasePageContext(pageContext);
        }
    }
}
