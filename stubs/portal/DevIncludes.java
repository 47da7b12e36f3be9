package portal;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.novell.webaccess.common.JSPConduit;

/**
 * Stand-in of the portal's dev/ includes under /modules/dev: the frame scripts and the footer
 * (empty here), the style sheet (empty), and the object selector. The selector shows an icon that
 * calls the OS.IsOSAllowed function; the icon opens a list of the directory's objects of class
 * OS.TypeFilter, and a pick hands the object's DN to the OS.CallBack function as (widget, dn), after
 * returnFromOS has given the panel back its caption and buttons.
 */
public class DevIncludes extends HttpServlet {
    private final Properties settings;

    public DevIncludes(Properties settings) {
        this.settings = settings;
    }

    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String path = (String) request.getAttribute(RequestDispatcher.INCLUDE_PATH_INFO);
        if (path == null) path = request.getPathInfo();
        response.setContentType(path.endsWith(".css") ? "text/css" : "text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        JSPConduit conduit = JSPConduit.getJSPConduit(request);
        if ("/OSScripts_inc.jsp".equals(path)) {
            out.write("<SCRIPT language=\"JavaScript\">\n"
                    + "var bOSActive = false;\n"
                    + "function osOpen(sControl)\n{\n\tbOSActive = true;\n"
                    + "\tdocument.getElementById(\"OS_\" + sControl).style.display = \"block\";\n}\n"
                    + "function osPick(sControl, sCallBack, sDN)\n{\n"
                    + "\tdocument.getElementById(\"OS_\" + sControl).style.display = \"none\";\n"
                    + "\treturnFromOS();\n"
                    + "\tif (null != sCallBack) window[sCallBack](document.getElementsByName(sControl)[0], sDN);\n}\n"
                    + "function returnFromOS()\n{\n\tif (bOSActive)\n\t{\n\t\tbOSActive = false;\n\t\tsetFocusAndInitializeForm();\n\t}\n}\n"
                    + "</SCRIPT>\n");
        } else if ("/OS_inc.jsp".equals(path)) {
            String control = conduit.var("OS.Control");
            out.write("<A href=\"javascript:if (" + conduit.var("OS.IsOSAllowed") + "()) osOpen('" + control + "')\"><IMG border=\"0\" align=\"absmiddle\" src=\""
                    + conduit.getModulesUrl() + "/" + conduit.var("OS.IconName") + "\" title=\"Object selector\" alt=\"Object selector\"/></A>\n"
                    + "<DIV id=\"OS_" + control + "\" style=\"display:none\">\n");
            for (int n = 1; "NCP Server".equals(conduit.var("OS.TypeFilter")) && settings.containsKey("directory.server." + n + ".dn"); n++) {
                String dn = settings.getProperty("directory.server." + n + ".dn");
                out.write("<A href=\"javascript:osPick('" + control + "', '" + conduit.var("OS.CallBack") + "', '"
                        + JSPConduit.toHTML(JSPConduit.toScript(dn)) + "')\">" + JSPConduit.toHTML(dn) + "</A><BR/>\n");
            }
            out.write("<A href=\"javascript:osPick('" + control + "', null, null)\">Cancel</A></DIV>\n");
        }
    }
}
