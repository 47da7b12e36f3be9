package embox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in of the directory server's management service that the wizards command. It holds its
 * server's tree name and object DN, the accounts that may log in and the other trees that can be
 * merge or graft targets (all from the settings), and runs one operation at a time for a
 * connection: lines of progress, a question for a value that is missing (a graft's container, a
 * rename's new name), one yes/no question before anything changes, then the change in its own state.
 * <p>
 * Each command is a form post to /login, /start, /progress, /answer or /cancel; each answer is a
 * properties text, with "error" where the command was refused.
 */
public class ManagementService implements HttpHandler {
    private final Properties settings;
    private final HttpServer server;
    private final Map<String, Operation> connections = new HashMap<>();
    private volatile String tree;
    private volatile String serverDN;

    private ManagementService(Properties settings) throws IOException {
        this.settings = settings;
        tree = settings.getProperty("embox.tree");
        serverDN = settings.getProperty("embox.server");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.parseInt(settings.getProperty("embox.port"))), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the service on the loopback port of embox.port (0: any free port). */
    public static ManagementService start(Properties settings) throws IOException {
        return new ManagementService(settings);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nv = pair.split("=", 2);
            if (nv.length == 2) in.put(URLDecoder.decode(nv[0], StandardCharsets.UTF_8), URLDecoder.decode(nv[1], StandardCharsets.UTF_8));
        }
        Properties out = new Properties();
        answer(exchange.getRequestURI().getPath(), in, out);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        out.store(body, null);
        exchange.sendResponseHeaders(200, body.size());
        exchange.getResponseBody().write(body.toByteArray());
        exchange.close();
    }

    private synchronized void answer(String command, Map<String, String> in, Properties out) {
        String session = in.getOrDefault("session", "");
        Operation operation = connections.get(session);
        if ("/login".equals(command)) {
            if (!in.getOrDefault("password", "").equals(find("embox.account.", "name", in.get("user"), "password"))) {
                out.setProperty("error", "The login of " + in.get("user") + " was refused.");
                return;
            }
            session = UUID.randomUUID().toString();
            connections.put(session, null);
            out.setProperty("session", session);
            out.setProperty("tree", tree);
            out.setProperty("server", serverDN);
        } else if (!connections.containsKey(session)) {
            out.setProperty("error", "The connection is not logged in.");
        } else if ("/start".equals(command)) {
            if (operation != null && operation.isAlive()) {
                out.setProperty("error", "An operation runs already.");
                return;
            }
            operation = new Operation(in);
            connections.put(session, operation);
            operation.start();
        } else if (operation == null) {
            out.setProperty("error", "No operation was started.");
        } else if ("/progress".equals(command)) {
            operation.report(out);
        } else if ("/answer".equals(command)) {
            operation.answer(in.getOrDefault("answer.0", ""));
        } else if ("/cancel".equals(command)) {
            operation.end("The operation was cancelled.");
        }
    }

    /** The field of the numbered entry under prefix whose key field is value, or null. */
    private String find(String prefix, String key, String value, String field) {
        for (int n = 1; settings.containsKey(prefix + n + "." + key); n++) {
            if (settings.getProperty(prefix + n + "." + key).equalsIgnoreCase(value)) {
                return settings.getProperty(prefix + n + "." + field);
            }
        }
        return null;
    }

    /** One merge, graft or rename, run in its own thread. */
    private class Operation extends Thread {
        private final Map<String, String> in;
        private final List<String> lines = new ArrayList<>();
        private String state = "running";
        private String question;
        private String questionType;
        private String[] questionItems;
        private String reply;

        Operation(Map<String, String> in) {
            this.in = in;
        }

        public void run() {
            String kind = in.getOrDefault("operation", "");
            String target = in.getOrDefault("targetTree", "");
            String container = in.getOrDefault("container", "");
            String newName = in.getOrDefault("newName", "");
            try {
                if ("rename".equals(kind)) {
                    say("Renaming tree " + tree + " to " + newName + ".");
                    step();
                    if (newName.isEmpty() || newName.equalsIgnoreCase(tree)) newName = ask("input", "The new name " + newName + " is not a new name for tree " + tree + ". Type another name for the tree.");
                    if (newName.isEmpty() || newName.equalsIgnoreCase(tree)) throw new IllegalStateException("The new name " + newName + " is not a new name for tree " + tree + ".");
                    confirm("Rename tree " + tree + " to " + newName + "? Every server of the tree takes the new name.");
                } else {
                    say(("graft".equals(kind) ? "Grafting" : "Merging") + " tree " + tree + " into tree " + target + ".");
                    step();
                    say("Checking tree " + target + ".");
                    String password = find("embox.target.", "tree", target, "password");
                    if (password == null) throw new IllegalStateException("Tree " + target + " is not known.");
                    step();
                    say("Logging in to tree " + target + " as " + in.get("targetUser") + ".");
                    if (!password.equals(in.get("targetPassword")) || !in.get("targetUser").equalsIgnoreCase(find("embox.target.", "tree", target, "admin"))) {
                        throw new IllegalStateException("The login to tree " + target + " as " + in.get("targetUser") + " was refused.");
                    }
                    if ("graft".equals(kind) && container.isEmpty()) {
                        container = ask("list", "Choose the container of tree " + target + " that tree " + tree + " goes into.",
                                find("embox.target.", "tree", target, "containers").split(","));
                        if (container.isEmpty()) throw new IllegalStateException("No container of tree " + target + " was given.");
                    }
                    step();
                    confirm(("graft".equals(kind) ? "Graft tree " + tree + " into container " + container + " of tree " : "Merge tree " + tree + " into tree ") + target + "? Its objects move into that tree.");
                }
                step();
                say("Changing the tree.");
                step();
                synchronized (this) {
                    if (!"running".equals(state)) return;
                    if ("rename".equals(kind)) {
                        tree = newName;
                    } else {
                        if ("graft".equals(kind)) serverDN = serverDN + "." + container;
                        tree = find("embox.target.", "tree", target, "tree");
                    }
                    say("Tree " + tree + " holds server " + serverDN + " now. The operation completed.");
                    state = "done";
                }
            } catch (IllegalStateException failure) {
                end(failure.getMessage());
            } catch (InterruptedException stopped) {
                end("The operation was stopped.");
            }
        }

        private void step() throws InterruptedException {
            Thread.sleep(Long.parseLong(settings.getProperty("embox.stepMillis")));
            synchronized (this) {
                if (!"running".equals(state)) throw new IllegalStateException();
            }
        }

        private synchronized void say(String line) {
            lines.add(line);
        }

        /** Asks a yes/no question and waits for the reply: anything but yes ends the operation. */
        private void confirm(String message) throws InterruptedException {
            if (!"yes".equalsIgnoreCase(ask("yesNo", message))) throw new IllegalStateException("Nothing was changed.");
        }

        /** Asks a question of the type (yesNo, input or list, with its items) and waits for the reply. */
        private synchronized String ask(String type, String message, String... items) throws InterruptedException {
            question = message;
            questionType = type;
            questionItems = items;
            reply = null;
            state = "question";
            say(message);
            while (reply == null && "question".equals(state)) wait();
            if (reply == null) throw new IllegalStateException();
            say("Answer: " + reply);
            return reply.trim();
        }

        /** Takes the reply to the question that waits; the operation runs on from then. */
        synchronized void answer(String answer) {
            if (!"question".equals(state)) return;
            reply = answer;
            state = "running";
            notifyAll();
        }

        /** Ends the operation with an error, unless it has ended already. */
        synchronized void end(String message) {
            if (message == null || "done".equals(state) || "error".equals(state)) return;
            say(message);
            state = "error";
            notifyAll();
        }

        synchronized void report(Properties out) {
            out.setProperty("state", state);
            out.setProperty("lines", String.valueOf(lines.size()));
            for (int i = 0; i < lines.size(); i++) out.setProperty("line." + i, lines.get(i));
            if ("question".equals(state)) {
                out.setProperty("question.type", questionType);
                out.setProperty("question.message", question);
                out.setProperty("question.maxInput", "1");
                out.setProperty("question.items", String.valueOf(questionItems.length));
                for (int i = 0; i < questionItems.length; i++) out.setProperty("question.item." + i, questionItems[i]);
            }
        }
    }
}
