/*
 * Writes the progress panel's script for the current state of the operation. It reads values that
 * DSMergeTask.run set on the conduit: the mode flag chooses the caption and help page, the hidden
 * server and port fill the banner, and DSMerge.Active with Progress_Type decides the rest. While
 * the operation is active, setFocusAndInitializeForm keeps every button disabled and either opens
 * the question window or sets a timer that posts Update after the update interval. The script's
 * other functions post the panel's own buttons: Update, UpdateInterval after a prompt, and Answer,
 * with answers handed back from the question window.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

/**
 * Emits the JavaScript body for the progress panel. DSM_EMBoxProgress_jsp includes its output between
 * SCRIPT tags, so everything written here must be valid script and not HTML.
 */
public class DSM_EMBoxProgress_js_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            // The page context joins the session and uses an 8 KB buffer that flushes itself when
            // full.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;


  JSPConduit jspConduit;
  jspConduit = JSPConduit.getJSPConduit( request );

			// The caption and the help page follow the mode, tested in the order RenameTree, Merge,
			// Graft like the other panels.
			if (jspConduit.def("DSMerge.RenameTree")) {
				jspConduit.set("modeTitle", jspConduit.string("DSMerge.RenameTree.Title"));
				jspConduit.set("modeHelp", "renametree.html");
			} else if (jspConduit.def("DSMerge.Merge")) {
				jspConduit.set("modeTitle", jspConduit.string("DSMerge.MergeTrees.Title"));
				jspConduit.set("modeHelp", "mergetrees.html");
			} else if (jspConduit.def("DSMerge.Graft")) {
				jspConduit.set("modeTitle", jspConduit.string("DSMerge.GraftTrees.Title"));
				jspConduit.set("modeHelp", "grafttrees.html");
			} else {
				jspConduit.set("modeTitle", jspConduit.string("DSMerge.InternalError.UnknownDSMergeMode"));
			}

      out.write("\n");
      out.write(" \nvar oDSMerge_QuestionWindow = null;\n");
      out.write(" \nfunction setFocusAndInitializeForm()\n{\n\t");
      out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\taCaptionData;\n\t\tvar\toNavData;\n\t\tvar\toWI;\n\t\t\n\t\t");
      out.write(" \n\t\tinitializePanel_Common();\n\n\t\t");
      // Server and port go through toScript because they land inside a double-quoted script
      // string.
      out.write(" \n\t\taCaptionData = new Array();\t\t\n\t\taCaptionData[\"DSMerge_Banner_Text\"]     = \"");
      out.print( jspConduit.var("modeTitle") );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Banner_ShowHelp\"] = true;\n\t\taCaptionData[\"DSMerge_Header_Size\"]     = 2;\n\t\taCaptionData[\"DSMerge_Header_Icon_0\"]   = \"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/\" + \"DSM_NCPServer.gif\";\n\t\taCaptionData[\"DSMerge_Header_Item_0\"]   = \"");
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_Server")) );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Type_0\"]   = \"");
      out.print( jspConduit.string("DSMerge.Common.Server") );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Icon_1\"]   = \"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/\" + \"DSM_Port.gif\";\n\t\taCaptionData[\"DSMerge_Header_Item_1\"]   = \"");
      out.print( JSPConduit.toScript(jspConduit.var("DSMerge_Hidden_Port")) );
      out.write("\";\n\t\taCaptionData[\"DSMerge_Header_Type_1\"]   = \"");
      out.print( jspConduit.string("DSMerge.Common.Port") );
      out.write("\";\n\t\tparent.window.DSMerge_BannerFrame.updateCaption( aCaptionData );\n\t\t\n\t\t");
      // Every button is off while the operation runs; once it has ended, Close alone is on.
      out.write(" \n\t\toNavData               = new Object();\n\t\toNavData.disableBack   = true;\n\t\toNavData.disableNext   = true;\n\t\toNavData.disableFinish = true;\n\t\toNavData.disableClose  = ");
      // Close is disabled while the operation is active and enabled once it has ended; Back, Next
      // and Finish are always disabled.
      out.print( "true".equals(jspConduit.var("DSMerge.Active")) ? "true" : "false" );
      out.write(";\n\t\tparent.window.DSMerge_NavigationFrame.updateNavigation( oNavData );\n\t\t");
			// A question is shown instead of starting the timer, so polling pauses until the user
			// answers through questionApply.
			if ("true".equals(jspConduit.var("DSMerge.Active")) && "question".equals(jspConduit.var("Progress_Type"))) {
      // The question form is posted into the question window, drawn by the RPC task.
      out.write("\n\t\toWI = centeredWindowInfo( 520, 360 );\n\t\toDSMerge_QuestionWindow = window.open(\n\t\t\t\"\",\n\t\t\t\"DSMerge_QuestionWindow\",\n\t\t\t(\"resizable=yes,scrollbars=yes\" +\n\t\t\t \",width=\"  + oWI.cx + \",height=\" + oWI.cy +\n\t\t\t \",left=\"   + oWI.x  + \",top=\"    + oWI.y) );\n");
      // The question form is submitted with target DSMerge_QuestionWindow, so the reply is drawn
      // in the new window and the main panel stays as it is.
      out.write("\t\twith (getQuestionDSMergeForm())\n\t\t{\n\t\t\ttarget = \"DSMerge_QuestionWindow\";\n\t\t\taction = \"");
      // The URL keeps the user's context and asks the DSMergeRPC task to draw DSM_EMBoxQuestion.
      out.print( jspConduit.plus(jspConduit.plus("webacc?User.context=", jspConduit.var("User.context")),
                                 "&taskId=DSMerge.DSMergeRPC&merge=DSMerge.DSM_EMBoxQuestion") );
      out.write("\";\n\t\t\tsubmit();\n\t\t} ");
			} else if ("true".equals(jspConduit.var("DSMerge.Active"))) {
      // The interval is in seconds, so "5" schedules handleUpdate after 5000 ms; an inactive
      // operation writes no timer, which ends the polling.
      out.write("\n\t\twindow.setTimeout( \"handleUpdate()\", 1000 * Number( \"");
      out.print( JSPConduit.toScript(jspConduit.var("eMBox.UpdateInterval")) );
      out.write("\" ) );");
			}
      out.write("\n\t} ");
      out.write(" \n} ");
      out.write(" \nfunction handleUpdate()\n{\n\thandleOtherPB( \"DSMergePB_Update\" );\n} ");
      out.write(" \nfunction handleUpdateInterval()\n{\n\t");
      // Cancelling the prompt or typing zero, a negative value or a non-number leaves the field
      // unchanged and posts nothing.
      out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\tsSeconds;\n\n\t\tsSeconds = prompt( \"");
      out.print( jspConduit.string("DSMerge.eMBoxProgress.UpdateIntervalPrompt") );
      out.write("\", DSMerge_Hidden_UpdateInterval.value );\n\t\tif (hasString( sSeconds ) && (0 < Number( sSeconds )))\n\t\t{\n\t\t\tDSMerge_Hidden_UpdateInterval.value = sSeconds;\n\t\t\thandleOtherPB( \"DSMergePB_UpdateInterval\" );\n\t\t} ");
      out.write(" \n\t} ");
      out.write(" \n} ");
      // DSM_EMBoxQuestion_js calls this on its opener with the answers, one per hidden answer field.
      out.write(" \nfunction questionApply(\n\taResponses)\t");
      // Each response fills DSMerge_Hidden_Answer_i for i from 0, matching the fields that
      // DSMergeTask.progress reads back as answer.i.
      out.write(" \n{\n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\ti;\n\n\t\tfor (i = 0; i < aResponses.length; i += 1)\n\t\t{\n\t\t\tgetElement( \"DSMerge_Hidden_Answer_\" + i ).value = aResponses[i];\n\t\t} ");
      // The window is closed before the post so it does not stay open while the next progress page
      // loads.
      out.write(" \n\t\toDSMerge_QuestionWindow.close();\n\t\thandleOtherPB( \"DSMergePB_Answer\" );\n\t} ");
      out.write(" \n} ");
      out.write(" \nfunction showHelp()\n{\n\trunHelp( \"");
      out.print( jspConduit.var("modeHelp") );
      out.write("\" );\n} ");
      // Close returns to the portal; Cancel and the panel's own buttons are submitted.
      out.write(" \nfunction validateForm_PerPanel()\n{\n\tif (\"DSMergePB_Close\" == getPBClicked())\n\t{\n\t\tperformReturn();\n\t\treturn( false );\n\t} ");
      out.write(" \n\treturn( true );\n} ");
      out.write(" \n");
    } catch (Throwable t) {
      // Whatever was buffered is discarded so a half-written script never reaches the page, and
      // the exception goes to the page context's error handling.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The page context is released on every path, including after an exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
