package portal;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

import embox.ManagementService;

/**
 * Stand-in of the web portal that loads the DSMerge module: it starts an embedded Tomcat, registers
 * every page class of org.apache.jsp at /modules/DSMerge/&lt;page&gt;.jsp, serves the module's images
 * and help from src/main/webapp, and joins the pages through its webacc servlet. main also starts the
 * stand-in of the directory server's management service. Settings: stubs/settings.properties.
 */
public class Portal {

    public static void main(String[] args) throws Exception {
        Properties settings = settings();
        ManagementService.start(settings);
        Tomcat tomcat = start(settings);
        System.out.println("DSMerge: http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
        tomcat.getServer().await();
    }

    public static Properties settings() throws Exception {
        Properties settings = new Properties();
        try (InputStream in = Portal.class.getClassLoader().getResourceAsStream("settings.properties")) {
            settings.load(in);
        }
        return settings;
    }

    /** Starts the portal on portal.port (0: any free port). */
    public static Tomcat start(Properties settings) throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("portal").toString());
        tomcat.setPort(Integer.parseInt(settings.getProperty("portal.port")));
        tomcat.getConnector();
        Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
        context.setParentClassLoader(Portal.class.getClassLoader());
        File pages = new File(org.apache.jsp.DSM_Banner_jsp.class.getResource("").toURI());
        for (String name : pages.list()) {
            if (!name.endsWith("_jsp.class")) continue;
            String page = name.substring(0, name.length() - "_jsp.class".length());
            Tomcat.addServlet(context, page, (javax.servlet.Servlet) Class.forName("org.apache.jsp." + page + "_jsp").getDeclaredConstructor().newInstance());
            context.addServletMappingDecoded("/modules/DSMerge/" + page + ".jsp", page);
        }
        Tomcat.addServlet(context, "webacc", new WebAcc(settings));
        context.addServletMappingDecoded("/webacc", "webacc");
        context.addServletMappingDecoded("", "webacc");
        Tomcat.addServlet(context, "dev", new DevIncludes(settings));
        context.addServletMappingDecoded("/modules/dev/*", "dev");
        tomcat.start();
        return tomcat;
    }
}
