package com.novell.webaccess.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in of the portal's JSPConduit: the variables and string tables of one request, shared by
 * the page and every page it includes, with the few helpers that the pages call.
 */
public class JSPConduit {
    private final Map<String, String> vars = new TreeMap<>();
    private final Map<String, Properties> tables = new LinkedHashMap<>();
    private final String contextPath;

    private JSPConduit(HttpServletRequest request) {
        contextPath = request.getContextPath();
        vars.put("true", "true");
        vars.put("false", "false");
        request.setAttribute(JSPConduit.class.getName(), this);
    }

    /** The one conduit of this request, made on the first call. */
    public static JSPConduit getJSPConduit(HttpServletRequest request) {
        JSPConduit conduit = (JSPConduit) request.getAttribute(JSPConduit.class.getName());
        return conduit != null ? conduit : new JSPConduit(request);
    }

    /** The value, or "" for a name never set. */
    public String var(String name) {
        String value = vars.get(name);
        return value == null ? "" : value;
    }

    /** Sets a value; an empty value, such as var("null"), undefines the name. */
    public void set(String name, String value) {
        if (value == null || value.isEmpty()) vars.remove(name);
        else vars.put(name, value);
    }

    public boolean def(String name) {
        return !var(name).isEmpty();
    }

    /** Loads templates.X from templates/X.properties on the class path; a missing table is skipped. */
    public void stringTable(String base) throws IOException {
        if (tables.containsKey(base)) return;
        InputStream in = JSPConduit.class.getClassLoader().getResourceAsStream(base.replace('.', '/') + ".properties");
        if (in == null) return;
        Properties table = new Properties();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            table.load(reader);
        }
        tables.put(base, table);
    }

    /** The string from the first loaded table that has it, else var("null"). */
    public String string(String key) {
        for (Properties table : tables.values()) {
            if (table.containsKey(key)) return table.getProperty(key);
        }
        return var("null");
    }

    public String plus(String a, String b) {
        return isInt(a) && isInt(b) ? String.valueOf(Long.parseLong(a) + Long.parseLong(b)) : a + b;
    }

    public String minus(String a, String b) {
        return String.valueOf(toInt(a) - toInt(b));
    }

    public boolean lt(String a, String b) {
        return compare(a, b) < 0;
    }

    public boolean gt(String a, String b) {
        return compare(a, b) > 0;
    }

    public boolean gte(String a, String b) {
        return compare(a, b) >= 0;
    }

    public void inc(String name) {
        set(name, plus(var(name), "1"));
    }

    /** The context-relative path of a page under /modules. */
    public String getPath(String path) {
        return "/modules/" + path;
    }

    public String getModulesUrl() {
        return contextPath + "/modules";
    }

    /** Every variable and its value, as an HTML table. */
    public String dumpAll() {
        StringBuilder html = new StringBuilder("<TABLE border=1 cellspacing=0>");
        for (Map.Entry<String, String> v : vars.entrySet()) {
            html.append("<TR><TD>").append(toHTML(v.getKey())).append("</TD><TD>").append(toHTML(v.getValue())).append("</TD></TR>");
        }
        return html.append("</TABLE>").toString();
    }

    /** Text fit for HTML content and double- or single-quoted attributes. */
    public static String toHTML(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Text fit for the inside of a quoted script string. */
    public static String toScript(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("</", "<\\/");
    }

    /** The index of t in s, as a string. */
    public static String find(String s, String t) {
        return String.valueOf(s.indexOf(t));
    }

    /** The part of s that starts at start and is length characters long, cut to what s holds. */
    public static String substring(String s, String start, String length) {
        int from = (int) Math.max(0, Math.min(s.length(), toInt(start)));
        return s.substring(from, (int) Math.max(from, Math.min(s.length(), from + toInt(length))));
    }

    public static String length(String s) {
        return String.valueOf(s.length());
    }

    /** The pattern with {0} to {9} replaced by the arguments. */
    public static String formatMessage(String pattern, String[] args) {
        for (int i = 0; i < args.length; i++) {
            pattern = pattern.replace("{" + i + "}", args[i]);
        }
        return pattern;
    }

    private static boolean isInt(String s) {
        return s.matches("-?\\d{1,18}");
    }

    private static long toInt(String s) {
        return isInt(s) ? Long.parseLong(s) : 0;
    }

    private static int compare(String a, String b) {
        return isInt(a) && isInt(b) ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b);
    }
}
