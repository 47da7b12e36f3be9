package portal;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.novell.webaccess.common.JSPConduit;

import dsmerge.DSMergeTask;

/**
 * Stand-in of the portal's webacc servlet. For each request it fills the conduit with the request's
 * parameters and the host variables (signed-in user, browser, device), runs the task that taskId
 * names, and draws the page that the conduit's "merge" names. Without a task, or where the task
 * ends, it draws the start page, which takes the whole window.
 */
public class WebAcc extends HttpServlet {
    private final Properties settings;

    public WebAcc(Properties settings) {
        this.settings = settings;
    }

    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        request.setCharacterEncoding("UTF-8");
        response.setContentType("text/html;charset=utf-8");
        JSPConduit conduit = JSPConduit.getJSPConduit(request);
        for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
            conduit.set(parameter.getKey(), parameter.getValue()[0]);
        }
        conduit.set("User.name", settings.getProperty("portal.user.name"));
        conduit.set("User.fullName", settings.getProperty("portal.user.fullName"));
        conduit.set("User.context", request.getSession().getId());
        String agent = String.valueOf(request.getHeader("User-Agent"));
        Matcher msie = Pattern.compile("MSIE (\\d+)").matcher(agent);
        Matcher mozilla = Pattern.compile("Mozilla/(\\d+)").matcher(agent);
        boolean isMSIE = msie.find();
        conduit.set("Browser.name", isMSIE ? "MSIE" : "MOZILLA");
        conduit.set("Browser.mjrVer", isMSIE ? msie.group(1) : mozilla.find() ? mozilla.group(1) : "");
        conduit.set("DeviceType", "default");

        Map<String, String> servers = new HashMap<>();
        for (int n = 1; settings.containsKey("directory.server." + n + ".dn"); n++) {
            servers.put(settings.getProperty("directory.server." + n + ".dn"),
                    settings.getProperty("directory.server." + n + ".address") + ":" + settings.getProperty("directory.server." + n + ".port"));
        }
        request.setAttribute("NCPServers", servers);
        request.setAttribute("DefaultServerDN", settings.getProperty("directory.server.1.dn"));
        request.setAttribute("DefaultServerIPA", settings.getProperty("directory.server.1.address"));
        request.setAttribute("User.password", settings.getProperty("portal.user.password"));

        boolean ended = !conduit.def("taskId");
        if (conduit.var("taskId").startsWith("DSMerge.")) ended = DSMergeTask.run(request);
        if (!ended) {
            request.getRequestDispatcher(conduit.getPath(conduit.var("merge").replace('.', '/') + ".jsp")).include(request, response);
            return;
        }
        response.getWriter().write("<HTML><HEAD><TITLE>Portal</TITLE>\n"
                + "<SCRIPT language=\"JavaScript\">if (top != self) top.location.href = \"webacc\";</SCRIPT></HEAD>\n"
                + "<BODY><TABLE width=\"100%\"><TR><TD valign=top width=160><NOBR>\n"
                + "<A href=\"webacc?taskId=DSMerge.MergeTrees\" target=\"Content\">Merge Trees</A><BR/>\n"
                + "<A href=\"webacc?taskId=DSMerge.GraftTrees\" target=\"Content\">Graft Trees</A><BR/>\n"
                + "<A href=\"webacc?taskId=DSMerge.RenameTree\" target=\"Content\">Rename Tree</A>\n"
                + "</NOBR></TD><TD><IFRAME name=\"Content\" width=\"100%\" height=\"640\" frameborder=0></IFRAME></TD></TR></TABLE></BODY></HTML>\n");
    }
}
