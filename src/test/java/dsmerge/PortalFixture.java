package dsmerge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.After;
import org.junit.Before;

import embox.ManagementService;
import portal.Portal;

/**
 * Starts the management service and the portal on free ports, and posts the wizard's forms as the
 * pages' scripts do.
 */
public abstract class PortalFixture {
    protected ManagementService service;
    protected String port;
    private Tomcat tomcat;
    private String base;
    private String last;
    private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @Before
    public void start() throws Exception {
        Properties settings = Portal.settings();
        settings.setProperty("embox.port", "0");
        settings.setProperty("embox.stepMillis", "10");
        settings.setProperty("portal.port", "0");
        service = ManagementService.start(settings);
        port = String.valueOf(service.port());
        settings.setProperty("directory.server.1.port", port);
        tomcat = Portal.start(settings);
        base = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/";
    }

    @After
    public void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
        service.stop();
    }

    /** Fetches a page; every page must come whole. */
    protected String get(String url) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base + url)).header("User-Agent", "Mozilla/5.0").build());
    }

    /** Posts name and value pairs to a URL, as a form does. */
    protected String post(String url, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        last = url;
        return send(HttpRequest.newBuilder(URI.create(base + url)).header("User-Agent", "Mozilla/5.0")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build());
    }

    private String send(HttpRequest request) throws Exception {
        String page = http.send(request, HttpResponse.BodyHandlers.ofString()).body();
        assertFalse(page, page.contains("Exception occured"));
        return page;
    }

    /** Posts the panel's main form to its action, or where that is empty to the URL that drew it. */
    protected String submit(String panel, String... params) throws Exception {
        Matcher action = Pattern.compile("name=\"DSMerge_MainForm\"\\s+method=post\\s+action=\"([^\"]*)\"").matcher(panel);
        assertTrue(panel, action.find());
        return post(action.group(1).isEmpty() ? last : action.group(1).replace("&amp;", "&"), params);
    }

    /** Opens a wizard as the frameset does: its first content posts to DSMerge.ContentURL. */
    protected String open(String taskId) throws Exception {
        Matcher content = Pattern.compile("action = \"([^\"]*)\"").matcher(get("webacc?taskId=" + taskId));
        assertTrue(content.find());
        return post(content.group(1), "DSMerge_Hidden_PB_Navigation", "", "DSMerge_Hidden_PB_Other", "");
    }

    /** Opens a wizard and logs in through the directory's server object, as the portal's user. */
    protected String openAndLogIn(String taskId) throws Exception {
        return submit(open(taskId), "DSMerge_Hidden_PB_Navigation", "DSMergePB_Next", "ConnectionMode", "serverFromDS",
                "ServerFromDS", "CN=DSM-SERVER.O=ACME", "DSMerge_Hidden_iManagerServer", "true");
    }

    /** Presses a button of the progress panel. */
    protected String press(String progress, String button, String... params) throws Exception {
        String[] all = new String[params.length + 2];
        all[0] = "DSMerge_Hidden_PB_Other";
        all[1] = button;
        System.arraycopy(params, 0, all, 2, params.length);
        return submit(progress, all);
    }

    /** Updates the progress panel until it shows what is awaited. */
    protected String until(String progress, String awaited) throws Exception {
        for (int i = 0; i < 200 && !progress.contains(awaited); i++) {
            Thread.sleep(20);
            progress = press(progress, "DSMergePB_Update");
        }
        assertTrue(progress, progress.contains(awaited));
        return progress;
    }

    /** Waits for the yes/no question and answers it. */
    protected String answer(String progress, String reply) throws Exception {
        return answer(progress, "yesNo", reply);
    }

    /** Waits for a question of the type and answers it. */
    protected String answer(String progress, String type, String reply) throws Exception {
        progress = until(progress, "name=\"Question_Type\"       value=\"" + type + "\"");
        return press(progress, "DSMergePB_Answer", "DSMerge_Hidden_AnswerCount", "1", "DSMerge_Hidden_Answer_0", reply);
    }
}
