/*
 * Drives the DSMerge wizards through the portal's pages and checks the HTML each step returns for
 * the expected next panel or error message. Each test feeds the page from one submit into the
 * next, so every step's result is the input of the step after it. The helpers byName and logIn
 * hold the form fields of the server panel and the login panel. The error test stops the fixture's
 * service partway, so every check after that runs against a service that no longer answers.
 */
package dsmerge;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The three ways to a server, and the errors on the way. */
public class ServerLoginTest extends PortalFixture {

    /**
     * Submits the server panel in serverFromName mode for localhost at the given port. With a null
     * panel it first opens a fresh MergeTrees wizard; otherwise it uses the panel the caller
     * already opened.
     */
    private String byName(String panelOrNull, String serverPort) throws Exception {
        String server = panelOrNull != null ? panelOrNull : open("DSMerge.MergeTrees");
        return submit(server, "DSMerge_Hidden_PB_Navigation", "DSMergePB_Next", "ConnectionMode", "serverFromName",
                "ServerFromName", "localhost", "Port", serverPort, "DSMerge_Hidden_iManagerServer", "false");
    }

    /**
     * Posts the login panel as admin in context acme. Only the password varies, so one helper
     * serves both the accepted ("secret") login and the refused ("wrong") one.
     */
    private String logIn(String login, String password) throws Exception {
        return submit(login, "DSMerge_Hidden_PB_Navigation", "DSMergePB_Next", "AuthenticationUserName", "admin",
                "AuthenticationContext", "acme", "AuthenticationPassword", password);
    }

    @Test
    public void byNameTheLoginPanelLeadsToTheModePanel() throws Exception {
        String login = byName(null, port);
        // The login panel is recognised by its password field, and its parseLogin call carries the
        // user both alone and joined with the context, as admin.acme.
        assertTrue(login, login.contains("name=\"AuthenticationPassword\"") && login.contains("parseLogin( \"admin\", \"admin.acme\" )"));
        String merge = logIn(login, "secret");
        assertTrue(merge, merge.contains("name=\"destTreeName\"") && merge.contains("ACME_TREE"));
        // Caption header item 0 carries the server name; the rename test checks that item 1
        // carries the port.
        assertTrue(merge, merge.contains("aCaptionData[\"DSMerge_Header_Item_0\"]   = \"localhost\";"));
        assertTrue(merge, merge.contains("runHelp( \"mergetrees.html\" )"));
    }

    @Test
    public void byDirectoryObjectTheModePanelComesWithoutLogin() throws Exception {
        String rename = openAndLogIn("DSMerge.RenameTree");
        assertTrue(rename, rename.contains("name=\"newTreeName\"") && rename.contains("ACME_TREE"));
        assertTrue(rename, rename.contains("aCaptionData[\"DSMerge_Header_Item_1\"]   = \"" + port + "\";"));
    }

    @Test
    public void fromTheCacheAfterBackTheEarlierConnectionGoesStraightOn() throws Exception {
        String merge = logIn(byName(null, port), "secret");
        String server = submit(merge, "DSMerge_Hidden_PB_Navigation", "DSMergePB_Back");
        // Back shows the cache entry as user - server:port, here "admin.acme - localhost:" plus
        // the port. The page writes the entry's flag as the comparison ("true" == "false"), which
        // the browser evaluates to false.
        assertTrue(server, server.contains("admin.acme - localhost:" + port) && server.contains("aCachedServerKnownToIManager[0] = (\"true\" == \"false\")"));
        // Index 0 is the only connection made in this test, so the merge panel should return
        // without a new login.
        String again = submit(server, "DSMerge_Hidden_PB_Navigation", "DSMergePB_Next", "ConnectionMode", "serverFromCache",
                "DSMerge_Hidden_CachedCredentialIndex", "0", "DSMerge_Hidden_iManagerServer", "false");
        assertTrue(again, again.contains("name=\"destTreeName\"") && again.contains("ACME_TREE"));
    }

    @Test
    public void refusedLoginUnreachableServerAndUnknownObjectShowTheErrorOnTheSamePanel() throws Exception {
        String login = logIn(byName(null, port), "wrong");
        assertTrue(login, login.contains("name=\"AuthenticationPassword\"") && login.contains("The login of admin.acme to server localhost was refused."));

        service.stop();
        // A new MergeTrees wizard is opened because the page in hand is the login panel, not a
        // server panel.
        String server = byName(open("DSMerge.MergeTrees"), port);
        assertTrue(server, server.contains("name=\"ServerFromName\"") && server.contains("The management service of server localhost at port " + port + " cannot be reached."));

        server = submit(server, "DSMerge_Hidden_PB_Navigation", "DSMergePB_Next", "ConnectionMode", "serverFromDS",
                "ServerFromDS", "CN=NOWHERE.O=ACME", "DSMerge_Hidden_iManagerServer", "true");
        assertTrue(server, server.contains("name=\"ServerFromDS\"") && server.contains("The directory has no server object CN=NOWHERE.O=ACME."));
    }
}
