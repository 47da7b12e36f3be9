/*
 * Drives the merge, graft and rename wizards one request at a time: run picks the mode from the
 * taskId, reads which button was pressed and hands off to connect, login, start or progress, each
 * of which returns the name of the panel to draw. connect stores a new or cached EMBoxConnection
 * in the session before logging in or probing, so later requests read that same object back. login
 * adds the connection to a per-session cache whose last entry becomes the default. Failures in any
 * step go through error, which fills the error block and returns the panel to redraw. After each
 * step, run copies the server, port, update interval and cache labels into the conduit for the
 * page.
 */
package dsmerge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.novell.webaccess.common.JSPConduit;

/**
 * The wizard task: the server side that every DSMerge form posts to. The portal runs it for each
 * request whose taskId names a DSMerge task and then draws the page that "merge" names. It picks the
 * server, logs in to its management service, starts the operation and follows its progress; the
 * chosen connection, the cache of earlier connections and the update interval live in the session.
 */
public class DSMergeTask {
    /** Task id, mode variable, the mode's panel and the management service's operation. */
    private static final String[][] MODES = {
        { "DSMerge.MergeTrees", "DSMerge.Merge",      "DSMerge.MergeTrees",     "merge"  },
        { "DSMerge.GraftTrees", "DSMerge.Graft",      "DSMerge.GraftTrees",     "graft"  },
        { "DSMerge.RenameTree", "DSMerge.RenameTree", "DSMerge.DSM_RenameTree", "rename" },
    };
    /**
     * Panel names that the step methods return as the page to draw; error also uses them to redraw
     * a panel.
     */
    private static final String SERVER       = "DSMerge.DSM_EMBoxServer";
    private static final String AUTHENTICATE = "DSMerge.DSM_EMBoxAuthenticate";
    private static final String PROGRESS     = "DSMerge.DSM_EMBoxProgress";
    /**
     * Session keys: the current connection, the list of connections that logged in, the index of
     * the default entry in that list as a string, and the update interval in seconds as typed.
     */
    private static final String CONNECTION   = "DSMerge.Connection";
    private static final String CACHE        = "DSMerge.CachedConnections";
    private static final String DEFAULT      = "DSMerge.CachedConnections.Default";
    private static final String INTERVAL     = "DSMerge.UpdateInterval";

    /**
     * Runs one step of the task for this request and names the page to draw in "merge".
     *
     * @return true where the task has ended, and the portal's start page comes back
     */
    public static boolean run(HttpServletRequest request) throws IOException {
        // Closing removes only the current connection, the interval and the source tree name, so
        // the cache and its default survive into the next wizard of the same session.
        JSPConduit c = JSPConduit.getJSPConduit(request);
        HttpSession session = request.getSession();
        if ("true".equals(c.var("taskComplete")) || "DSMergePB_Close".equals(c.var("DSMerge_Hidden_PB_Navigation"))) {
            for (String name : new String[] { CONNECTION, INTERVAL, "DSMerge.SourceTreeName" }) session.removeAttribute(name);
            return true;
        }
        // The loop does not break, so the last matching row would win; the three task ids are
        // distinct, so at most one row matches.
        String[] mode = null;
        for (String[] m : MODES) if (m[0].equals(c.var("taskId"))) mode = m;
        if (mode == null) return false;
        // The mode flag, such as DSMerge.Merge, is what the panel scripts test to choose their
        // caption and help page.
        c.set(mode[1], "true");
        c.stringTable("templates.DSM_Resources");
        // The English table is loaded only when the first table leaves DSMerge.Lang undefined.
        if (!c.def("DSMerge.Lang")) c.stringTable("templates.DSM_Resources_en");

        // Navigation buttons take precedence; the progress panel posts only
        // DSMerge_Hidden_PB_Other, so it reaches this line with the navigation field undefined.
        String button = c.def("DSMerge_Hidden_PB_Navigation") ? c.var("DSMerge_Hidden_PB_Navigation") : c.var("DSMerge_Hidden_PB_Other");
        EMBoxConnection con = (EMBoxConnection) session.getAttribute(CONNECTION);
        String page;
        // An empty button is the first post of a wizard; the request's own "merge" names the page,
        // and the frameset is used when it gives none.
        if ("".equals(button)) {
            page = c.def("merge") ? c.var("merge") : "DSMerge.DSM_FrameSet";
        } else if ("DSMergePB_Back".equals(button)) {
            page = SERVER;
        } else if ("DSMergePB_Next".equals(button) && AUTHENTICATE.equals(c.var("DSMerge.PanelIDFromAction"))) {
            // The user is built as name.context, for example admin and corp give admin.corp.
            con.user = c.var("AuthenticationUserName") + "." + c.var("AuthenticationContext");
            con.password = c.var("AuthenticationPassword");
            // This path reuses the session's connection, which connect stored when it showed the
            // authenticate panel.
            page = login(c, session, con, mode, AUTHENTICATE);
        } else if ("DSMergePB_Next".equals(button)) {
            page = connect(c, request, session, mode);
        } else if ("DSMergePB_Finish".equals(button)) {
            page = start(c, session, con, mode);
        } else {
            page = progress(c, session, con, button);
        }

        // The connection is read again because connect may have stored a new one during this
        // request.
        con = (EMBoxConnection) session.getAttribute(CONNECTION);
        if (con != null) {
            c.set("DSMerge_Hidden_Server", con.server);
            c.set("DSMerge_Hidden_Port", con.port);
        }
        // Five seconds is the interval until the progress panel posts another value.
        c.set("eMBox.UpdateInterval", session.getAttribute(INTERVAL) != null ? (String) session.getAttribute(INTERVAL) : "5");
        List<EMBoxConnection> cache = cache(session);
        c.set("eMBox.Credential.Count", String.valueOf(cache.size()));
        // Labels are written in cache order, so index i here matches the index that connect later
        // looks up for serverFromCache.
        for (int i = 0; i < cache.size(); i++) {
            c.set("eMBox.Credential." + i, cache.get(i).label());
            c.set("eMBox.Credential." + i + ".KnownToIManager", String.valueOf(cache.get(i).knownToIManager));
        }
        c.set("eMBox.Credential.Default", (String) session.getAttribute(DEFAULT));
        c.set("merge", page);
        return false;
    }

    /** Next on the server panel: the server by name, by its directory object or from the cache. */
    private static String connect(JSPConduit c, HttpServletRequest request, HttpSession session, String[] mode) {
        EMBoxConnection con;
        if ("serverFromCache".equals(c.var("ConnectionMode"))) {
            // The posted index is the position in the session cache, as numbered by run; a cached
            // entry already carries its user, password and session.
            con = cache(session).get(Integer.parseInt(c.var("DSMerge_Hidden_CachedCredentialIndex")));
        } else if ("serverFromDS".equals(c.var("ConnectionMode"))) {
            // The map value is host:port, split at the last colon, so "host:8009" gives server
            // "host" and port "8009".
            String address = ((Map<String, String>) request.getAttribute("NCPServers")).get(c.var("ServerFromDS"));
            if (address == null) return error(c, SERVER, "DSMerge.Error.UnknownServerObject", c.var("ServerFromDS"));
            con = new EMBoxConnection(address.substring(0, address.lastIndexOf(':')), address.substring(address.lastIndexOf(':') + 1));
        } else {
            con = new EMBoxConnection(c.var("ServerFromName"), c.var("Port"));
        }
        // Only a connection without a user picks up the portal user's own name and password, and
        // only when the panel reports the portal's server.
        if (con.user == null && "true".equals(c.var("DSMerge_Hidden_iManagerServer"))) {
            con.user = c.var("User.fullName");
            con.password = (String) request.getAttribute("User.password");
            con.knownToIManager = true;
        }
        session.setAttribute(CONNECTION, con);
        // Without a user, an empty command only probes that the service answers; the user then
        // types credentials on the authenticate panel.
        if (con.user != null) return login(c, session, con, mode, SERVER);
        try {
            con.call("");
        } catch (IOException unreachable) {
            return error(c, SERVER, "DSMerge.Error.ServerUnreachable", con.server, con.port);
        }
        return AUTHENTICATE;
    }

    /** Logs in; a good login joins the session's cache and leads to the mode's panel. */
    private static String login(JSPConduit c, HttpSession session, EMBoxConnection con, String[] mode, String panel) {
        // The panel argument chooses where a refused login shows its error: the server panel for
        // credentials taken from the session, the authenticate panel for typed ones.
        Properties answer;
        try {
            answer = con.call("login", "user", con.user, "password", con.password);
        } catch (IOException unreachable) {
            return error(c, SERVER, "DSMerge.Error.ServerUnreachable", con.server, con.port);
        }
        if (answer.containsKey("error")) return error(c, panel, "DSMerge.Error.LoginRefused", con.user, con.server);
        // Later calls send this session token with every command.
        con.session = answer.getProperty("session");
        List<EMBoxConnection> cache = cache(session);
        // An entry with the same label, compared without case, is replaced, so a login moves its
        // entry to the end; with [a, b], logging in as b again gives [a, b] and default "1".
        cache.removeIf(cached -> cached.label().equalsIgnoreCase(con.label()));
        cache.add(con);
        session.setAttribute(DEFAULT, String.valueOf(cache.size() - 1));
        c.set("DSMerge.SourceTreeName", answer.getProperty("tree"));
        return mode[2];
    }

    /** Finish on the mode's panel: starts the operation with the panel's values. */
    private static String start(JSPConduit c, HttpSession session, EMBoxConnection con, String[] mode) {
        try {
            // The operation name comes from the mode's fourth column; the target user is joined as
            // name.context, just as for the login.
            Properties answer = con.call("start", "operation", mode[3],
                    "targetTree", c.var("DSMerge_Hidden_TargetTreeName"),
                    "targetUser", c.var("DSMerge_Hidden_TargetTreeUserName") + "." + c.var("DSMerge_Hidden_TargetTreeUserContext"),
                    "targetPassword", c.var("DSMerge_Hidden_TargetTreePswd"),
                    "container", c.var("DSMerge_Hidden_TargetTreeContainer"),
                    "newName", c.var("DSMerge_Hidden_NewTreeName"));
            if (answer.containsKey("error")) return error(c, mode[2], "DSMerge.Error.OperationRefused", answer.getProperty("error"));
        } catch (IOException unreachable) {
            return error(c, mode[2], "DSMerge.Error.ServerUnreachable", con.server, con.port);
        }
        // A successful start goes straight to one progress poll, so the first progress page
        // already shows the service's state.
        return progress(c, session, con, "DSMergePB_Update");
    }

    /** The progress panel's buttons (Update, UpdateInterval, Answer, Cancel), then the progress now. */
    private static String progress(JSPConduit c, HttpSession session, EMBoxConnection con, String button) {
        try {
            if ("DSMergePB_UpdateInterval".equals(button)) {
                // The interval is stored as typed; run passes it to the page on this and every
                // later request of the session.
                session.setAttribute(INTERVAL, c.var("DSMerge_Hidden_UpdateInterval"));
            } else if ("DSMergePB_Answer".equals(button)) {
                List<String> answers = new ArrayList<>();
                // Answers go out as pairs answer.0, answer.1 and so on, in the order of the hidden
                // answer fields.
                for (int i = 0; c.lt(String.valueOf(i), c.var("DSMerge_Hidden_AnswerCount")); i++) {
                    answers.add("answer." + i);
                    answers.add(c.var("DSMerge_Hidden_Answer_" + i));
                }
                con.call("answer", answers.toArray(new String[0]));
            } else if ("DSMergePB_Cancel".equals(button)) {
                con.call("cancel");
            }
            // The poll follows any action, so the page reflects the state after an answer or
            // cancel.
            Properties answer = con.call("progress");
            // A missing state counts as an error, so the page stops polling rather than waiting
            // for ever.
            String state = answer.getProperty("state", "error");
            // DSMerge.Active makes the progress script keep Close disabled and either open the
            // question window or set the update timer.
            if ("running".equals(state) || "question".equals(state)) c.set("DSMerge.Active", "true");
            if ("question".equals(state)) {
                c.set("Progress_Type", "question");
                c.set("Question_Type", answer.getProperty("question.type"));
                c.set("Question_Message", answer.getProperty("question.message"));
                c.set("Question_MaxInput", answer.getProperty("question.maxInput"));
                // Each list item as "<length>=<value>", run together, as the question window reads them
                StringBuilder list = new StringBuilder();
                // Items are read from question.item.0 up to the first gap; "O=CORP" and "OU=EAST"
                // give "6=O=CORP7=OU=EAST", the length telling where each value containing '='
                // ends.
                for (int i = 0; answer.containsKey("question.item." + i); i++) {
                    list.append(answer.getProperty("question.item." + i).length()).append('=').append(answer.getProperty("question.item." + i));
                }
                c.set("Question_List", list.toString());
                c.set("Question_List_Count", answer.getProperty("question.items"));
            }
            if ("error".equals(state)) c.set("CompletedWithError", "true");
            c.set("DSMerge.eMBox.Response.Count", answer.getProperty("lines", "0"));
            // Lines are read up to the first missing index, whatever count "lines" gives.
            for (int i = 0; answer.containsKey("line." + i); i++) c.set("DSMerge.eMBox.Response." + i, answer.getProperty("line." + i));
        } catch (IOException unreachable) {
            return error(c, PROGRESS, "DSMerge.Error.ServerUnreachable", con.server, con.port);
        }
        return PROGRESS;
    }

    /** Shows the panel again with the error block: the message key and its {i} values. */
    private static String error(JSPConduit c, String panel, String key, String... patches) {
        c.set("DSMerge.Error.Status", c.string("DSMerge.Error.Error"));
        c.set("DSMerge.Error.ErrorMsgID", key);
        // The count lets the page read Patch.0 up to Patch.n-1 and substitute them for {0}, {1}
        // and so on in the message.
        c.set("DSMerge.Error.Patches", String.valueOf(patches.length));
        for (int i = 0; i < patches.length; i++) c.set("DSMerge.Error.Patch." + i, patches[i]);
        return panel;
    }

    /**
     * The list is put into the session when it is first needed and then changed in place, so login
     * and run always see the same list.
     */
    private static List<EMBoxConnection> cache(HttpSession session) {
        List<EMBoxConnection> cache = (List<EMBoxConnection>) session.getAttribute(CACHE);
        if (cache == null) session.setAttribute(CACHE, cache = new ArrayList<>());
        return cache;
    }
}
