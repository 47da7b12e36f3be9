package dsmerge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A connection to the management service of one directory server, reached over HTTP at the server
 * and port the user chose, with the credentials it logs in with.
 */
public class EMBoxConnection implements Serializable {
    final String server;
    final String port;
    String user;
    String password;
    boolean knownToIManager;
    String session = "";

    EMBoxConnection(String server, String port) {
        this.server = server;
        this.port = port;
    }

    /** The label of the connection in the server panel's cache. */
    String label() {
        return user + " - " + server + ":" + port;
    }

    /** Posts a command with name and value pairs; the answer holds "error" where it was refused. */
    Properties call(String command, String... params) throws IOException {
        StringBuilder form = new StringBuilder("session=").append(URLEncoder.encode(session, StandardCharsets.UTF_8));
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + server + ":" + port + "/" + command).openConnection();
        http.setConnectTimeout(5000);
        http.setReadTimeout(10000);
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        Properties answer = new Properties();
        try (InputStream in = http.getInputStream()) {
            answer.load(in);
        }
        return answer;
    }
}
