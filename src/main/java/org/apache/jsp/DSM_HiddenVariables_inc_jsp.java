/*
 * Writes the hidden inputs of a panel's main form. The two pressed-button fields are always
 * written empty, so a post carries only the button that the panel's script sets. The remaining
 * fields each repeat the conduit's value for the same name, escaped for HTML. This round trip
 * carries the wizard's values from panel to panel and lets run's server and port reach every
 * panel.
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

/**
 * Writes the hidden inputs of a panel's main form that the panel scripts read and write: the two
 * pressed-button fields, empty, and the wizard's values, each with the conduit's value of its name.
 */
public class DSM_HiddenVariables_inc_jsp extends HttpJspBase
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
      // Both fields start empty on each drawn page, so a button pressed on an earlier panel is
      // never posted again.
      out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_PB_Navigation\" value=\"\" />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_PB_Other\"      value=\"\" />\n\t\t\t");

	// Each value is the conduit's value of the field's own name, so what a form posted comes back.
	String[] names = { "SourceTreeName", "TargetTreeName", "TargetTreeUserName", "TargetTreeUserContext",
	                   "TargetTreePswd", "TargetTreeContainer", "NewTreeName", "Server", "Port" };
	// The order of names only sets the order of the inputs; each field is independent of the
	// others.
	for (int i = 0; i < names.length; i++)
	{
      out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_");
      out.print(names[i]);
      out.write("\" value=\"");
      // toHTML escapes the value for the double-quoted attribute, so quotes or ampersands in a
      // tree name or password don't end the value early.
      out.print(JSPConduit.toHTML(jspConduit.var("DSMerge_Hidden_" + names[i])));
      out.write("\" />\n\t\t\t");
	}
      out.write("\n");
        } catch (Throwable e) {
            out = _jspx_out;
            // A failed page discards its partial inputs rather than leaving the form half written.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(e);
        } finally {
            if (jspFactory != null) jspFactory.releasePageContext(pageContext);
        }
    }
}
