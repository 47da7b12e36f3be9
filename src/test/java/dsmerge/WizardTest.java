/*
 * Checks the frame set that a wizard opens with, and the page that closing a task brings back. The
 * first test reads the frame URLs from the frame set in order and fetches each one, then opens the
 * server panel. The second test closes a RenameTree task, then calls the RPC page again to see
 * that the source tree name is empty.
 */
package dsmerge;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Opening a wizard, and closing it. */
public class WizardTest extends PortalFixture {

    @Test
    public void opensTheWizardWithBannerNavigationAndServerPanel() throws Exception {
        String frameSet = get("webacc?taskId=DSMerge.GraftTrees");
        // Each find moves to the next webacc src. The asserts therefore depend on the frame order
        // in the page: first the banner, then the frame with the hidden navigation field, then the
        // navigation frame.
        Matcher frames = Pattern.compile("src=\"(webacc[^\"]*)\"").matcher(frameSet);
        assertTrue(frames.find());
        String banner = get(frames.group(1));
        assertTrue(banner, banner.contains("initializeBannerPanel()") && banner.contains("function updateCaption("));
        assertTrue(frames.find());
        String empty = get(frames.group(1));
        assertTrue(empty, empty.contains("name=\"DSMerge_Hidden_PB_Navigation\""));
        assertTrue(frames.find());
        String navigation = get(frames.group(1));
        assertTrue(navigation, navigation.contains("DSM_NextDis_en.gif") && navigation.contains("name=\"DSMergePB_Start\""));

        String server = open("DSMerge.GraftTrees");
        assertTrue(server, server.contains("Graft the tree of a server into a container of another tree."));
        // The caption is matched together with the newline and the three tabs that the page writes
        // after the equals sign, so any change to that layout fails this check.
        assertTrue(server, server.contains("aCaptionData[\"DSMerge_Banner_Text\"] =\n\t\t\t\"Graft Trees\";"));
        assertTrue(server, server.contains("CN=DSM-SERVER.O=ACME"));
    }

    @Test
    public void closeEndsTheTaskAndBringsBackTheStartPage() throws Exception {
        String server = openAndLogIn("DSMerge.RenameTree");
        String start = submit(server, "DSMerge_Hidden_PB_Navigation", "DSMergePB_Close");
        assertTrue(start, start.contains("top.location.href = \"webacc\"") && start.contains("taskId=DSMerge.RenameTree"));

        // Calls the RPC task directly with the rename task's merge parameter. The expected empty
        // source tree name shows that the closed task left none behind.
        String again = get("webacc?taskId=DSMerge.DSMergeRPC&merge=DSMerge.DSM_RenameTree");
        assertTrue(again, again.contains("DSMerge_Hidden_SourceTreeName.value = \"\";"));
    }
}
