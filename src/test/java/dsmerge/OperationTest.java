/*
 * Runs each wizard end to end against the portal and the management service that PortalFixture
 * starts for each test. Each test logs in through the directory's server object, presses Finish
 * with the target values, answers the service's questions and polls with Update until the awaited
 * text appears. Success is checked both in the progress text and by reopening a wizard and reading
 * the new source tree name. The last test covers cancel, a No answer, an unchanged name, a refused
 * target login, an unknown tree and an empty container, and checks that the update interval set at
 * its start survives those later runs.
 */
package dsmerge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Merge, graft and rename run to completion; and the ways an operation ends otherwise. */
public class OperationTest extends PortalFixture {
    /**
     * A prefix of the success text, so a page counts as completed whatever follows it.
     */
    private static final String COMPLETED = "The operation completed. Log out and log in again";

    /**
     * Finish is sent as the navigation pair, which run passes on to start with the posted target
     * values.
     */
    private String finish(String panel, String... params) throws Exception {
        String[] all = new String[params.length + 2];
        all[0] = "DSMerge_Hidden_PB_Navigation";
        all[1] = "DSMergePB_Finish";
        System.arraycopy(params, 0, all, 2, params.length);
        return submit(panel, all);
    }

    /**
     * The target tree, user and context stay fixed, while the password and container vary between
     * tests to reach the different outcomes.
     */
    private String merge(String taskId, String password, String container) throws Exception {
        return finish(openAndLogIn(taskId), "DSMerge_Hidden_TargetTreeName", "CORP_TREE", "DSMerge_Hidden_TargetTreeUserName", "admin",
                "DSMerge_Hidden_TargetTreeUserContext", "corp", "DSMerge_Hidden_TargetTreePswd", password,
                "DSMerge_Hidden_TargetTreeContainer", container);
    }

    @Test
    public void mergePutsTheServerInTheTargetTree() throws Exception {
        String progress = merge("DSMerge.MergeTrees", "corpsecret", "");
        assertTrue(progress, progress.contains("Merging tree ACME_TREE into tree CORP_TREE."));
        progress = until(answer(progress, "yes"), COMPLETED);
        assertTrue(progress, progress.contains("Tree CORP_TREE holds server CN=DSM-SERVER.O=ACME now."));
        // After the merge the server reports CORP_TREE as its tree, so a fresh login shows it as
        // the source tree.
        assertTrue(openAndLogIn("DSMerge.MergeTrees").contains("CORP_TREE"));
    }

    @Test
    public void graftPutsTheServerUnderTheContainer() throws Exception {
        // The container given at Finish is appended to the server's name in the result, here under
        // OU=EAST.O=CORP.
        String progress = until(answer(merge("DSMerge.GraftTrees", "corpsecret", "OU=EAST.O=CORP"), "yes"), COMPLETED);
        assertTrue(progress, progress.contains("Tree CORP_TREE holds server CN=DSM-SERVER.O=ACME.OU=EAST.O=CORP now."));
    }

    @Test
    public void renameGivesTheTreeItsNewName() throws Exception {
        String progress = finish(openAndLogIn("DSMerge.RenameTree"), "DSMerge_Hidden_NewTreeName", "NEW_TREE");
        progress = answer(progress, "yes");
        until(progress, COMPLETED);
        String rename = openAndLogIn("DSMerge.RenameTree");
        // The panel script writes the source tree name into its hidden field, so the renamed tree
        // shows up there.
        assertTrue(rename, rename.contains("DSMerge_Hidden_SourceTreeName.value = \"NEW_TREE\";"));
    }

    @Test
    public void aMissingContainerOrNewNameIsAskedFor() throws Exception {
        // An empty container makes the service ask a list question, recognised by the
        // Question_Type field's value.
        String progress = until(merge("DSMerge.GraftTrees", "corpsecret", ""), "value=\"list\"");
        // The Question_ hidden fields are posted to the question page as they stand, checking that
        // the encoded list turns into the three options in order.
        Matcher field = Pattern.compile("<INPUT type=hidden name=\"(Question_\\w+)\"\\s+value=\"([^\"]*)\"").matcher(progress);
        List<String> question = new ArrayList<>();
        while (field.find()) question.addAll(List.of(field.group(1), field.group(2)));
        String window = post("webacc?taskId=DSMerge.DSMergeRPC&merge=DSMerge.DSM_EMBoxQuestion", question.toArray(new String[0]));
        assertTrue(window, window.matches("(?s).*<OPTION>\\s*O=CORP\\s*</OPTION>\\s*<OPTION>\\s*OU=EAST.O=CORP\\s*</OPTION>\\s*<OPTION>\\s*OU=WEST.O=CORP\\s*</OPTION>.*"));
        progress = until(answer(answer(progress, "list", "OU=WEST.O=CORP"), "yes"), COMPLETED);
        assertTrue(progress, progress.contains("Tree CORP_TREE holds server CN=DSM-SERVER.O=ACME.OU=WEST.O=CORP now."));

        // Renaming to the tree's current name makes the service ask for another name with an input
        // question.
        progress = answer(finish(openAndLogIn("DSMerge.RenameTree"), "DSMerge_Hidden_NewTreeName", "CORP_TREE"), "input", "NEW_TREE");
        until(answer(progress, "yes"), COMPLETED);
        assertTrue(openAndLogIn("DSMerge.RenameTree").contains("DSMerge_Hidden_SourceTreeName.value = \"NEW_TREE\";"));
    }

    @Test
    public void cancelNoRefusedTargetsEndWithAnErrorAndTheIntervalIsKept() throws Exception {
        String ended = "The rename ended with an error or was cancelled.";
        String progress = finish(openAndLogIn("DSMerge.RenameTree"), "DSMerge_Hidden_NewTreeName", "NEW_TREE");
        // The interval is set once at the start; nothing in this test presses Close, so the
        // session keeps 9 through every later run checked at the end.
        progress = press(progress, "DSMergePB_UpdateInterval", "DSMerge_Hidden_UpdateInterval", "9");
        assertTrue(progress, progress.contains("name=\"DSMerge_Hidden_UpdateInterval\" value=\"9\""));
        // Cancel is sent as a navigation button; run has no branch for it and passes it on to
        // progress.
        progress = submit(progress, "DSMerge_Hidden_PB_Navigation", "DSMergePB_Cancel");
        progress = until(progress, ended);
        assertTrue(progress, progress.contains("The operation was cancelled."));

        progress = until(answer(finish(openAndLogIn("DSMerge.RenameTree"), "DSMerge_Hidden_NewTreeName", "NEW_TREE"), "no"), ended);
        assertTrue(progress, progress.contains("Nothing was changed."));
        assertFalse(progress, progress.contains(COMPLETED));

        // An empty new name is refused, and the message shows it as a double space.
        progress = until(answer(finish(openAndLogIn("DSMerge.RenameTree"), "DSMerge_Hidden_NewTreeName", "acme_tree"), "input", ""), ended);
        assertTrue(progress, progress.contains("The new name  is not a new name for tree ACME_TREE."));

        // A wrong target password starts the merge but ends it with an error.
        progress = until(merge("DSMerge.MergeTrees", "wrong", ""), "The merge ended with an error");
        assertTrue(progress, progress.contains("The login to tree CORP_TREE as admin.corp was refused."));
        progress = until(finish(openAndLogIn("DSMerge.GraftTrees"), "DSMerge_Hidden_TargetTreeName", "NO_TREE"), "The graft ended with an error");
        assertTrue(progress, progress.contains("Tree NO_TREE is not known."));
        progress = until(answer(merge("DSMerge.GraftTrees", "corpsecret", ""), "list", ""), "The graft ended with an error");
        assertTrue(progress, progress.contains("No container of tree CORP_TREE was given."));
        assertTrue(progress, progress.contains("name=\"DSMerge_Hidden_UpdateInterval\" value=\"9\""));
    }
}
