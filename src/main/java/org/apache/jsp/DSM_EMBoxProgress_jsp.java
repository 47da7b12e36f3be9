/*
 * Renders the HTML progress page for a running or finished rename, merge or graft operation,
 * pulling every label, flag and value from the JSPConduit attached to the request. The panel ID is
 * stored in that conduit before the first include, and each shared fragment is included by a path
 * the conduit resolves. The body has a main form, holding hidden variables, one empty answer field
 * per allowed input, a status line, action buttons, a read-only log of response lines and a footer
 * message, then a second form that carries the current question fields. Which icon, buttons and
 * texts appear depends on DSMerge.Active, Progress_Type, CompletedWithError and whichever of the
 * three mode flags is defined. Exceptions inside the page body are printed and replaced by a short
 * message, while any other Throwable clears the buffer and goes to the page context's error
 * handling.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class DSM_EMBoxProgress_jsp extends HttpJspBase {

    private static java.util.Vector _jspx_includes;

    public java.util.List getIncludes() {
        return _jspx_includes;
    }

    
    /**
     * Per-request entry point. The page context is requested with no error page, a session, an
     * 8192-character buffer and auto-flush on, in the order the JSP API's getPageContext
     * parameters define.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        // All start as null so the catch and finally blocks can tell how far setup got before a
        // failure.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        JspWriter _jspx_out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the writer is obtained, as the servlet API requires for the UTF-8 charset
            // to apply to the output.
            response.setContentType("text/html;charset=utf-8");
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            // Return values are discarded here.
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the writer obtained here so the Throwable handler can clear its buffer.
            _jspx_out = out;

out.write('\n');
 // The panel ID is stored before the first include, so it is already in the conduit when that
 // fragment runs with the same request.
 JSPConduit jspConduit = JSPConduit.getJSPConduit(request);jspConduit.set("DSMerge.PanelID","DSMerge.DSM_EMBoxProgress");out.write('\n');
 // The last argument is the flush flag, so the buffered output is flushed before the fragment
 // runs; from then on the outer handler's clearBuffer can no longer remove what was written before
 // this point.
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_Definitions_inc.jsp" ),
   out,
   true
 );
out.write("\n\n\n");
out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
// Any Exception thrown while building the document is caught below, so a failure part way through
// leaves the HTML written so far followed by a fixed message. Errors and other non-Exception
// Throwables pass to the outer handler.
try {
						  						
out.write("<HTML>\n\t");
out.write("<HEAD>\n\t\t");
out.write("<TITLE>\n\t\t\t");
out.print(jspConduit.string("DSMerge.eMBoxProgress.Title"));
out.write("\n\t\t");
out.write("</TITLE>\n\n\t\t");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_CommonContent_inc.jsp" ),
   out,
   true
 );
out.write("\n\t\t");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp" ),
   out,
   true
 );
out.write("\n\t\t");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp" ),
   out,
   true
 );
out.write("\n\n\t\t");
out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
out.write("<!--\n\t\t\t\t");
out.write("\n\t\t\t\t");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_EMBoxProgress_js.jsp" ),
   out,
   true
 );
out.write("\n\t\t\t//-->\n\t\t");
out.write("</SCRIPT>\n\t");
out.write("</HEAD>\n\n\n\t");
out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
out.print(jspConduit.string("DSMerge.Common.BackgroundColor"));
out.write("\"\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\n\t\t\tonLoad=\"setFocusAndInitializeForm()\">\n\t\t");
// onSubmit returns false, so a normal submit of this form is blocked and posting to the action URL
// has to be done by script.
out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"");
out.print(jspConduit.var("DSMerge.ActionURL") );
out.write("\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_HiddenVariables_inc.jsp" ),
   out,
   true
 );
out.write("\n\t\t\t");
// Values placed in attributes are passed through toHTML first, so quotes or angle brackets in them
// cannot end the attribute.
out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_AnswerCount\"    value=\"");
out.print( JSPConduit.toHTML( jspConduit.var("Question_MaxInput") ) );
out.write("\" />\n\t\t\t");
out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_UpdateInterval\" value=\"");
out.print( JSPConduit.toHTML( jspConduit.var("eMBox.UpdateInterval") ) );
out.write("\" />\n\t\t\t");
// Writes one empty hidden answer field per allowed input. Taking lt as a less-than test and inc as
// adding one, a Question_MaxInput of 3 gives DSMerge_Hidden_Answer_0, _1 and _2. qi and qn are
// conduit variables, not Java locals.
jspConduit.set("qi","0");
while ( (jspConduit.lt( jspConduit.var("qi"),jspConduit.var("Question_MaxInput") )) )
{
jspConduit.set("qn",jspConduit.plus( "DSMerge_Hidden_Answer_",jspConduit.var("qi") ));
 // lt("0", qi) is false only on the first pass, so a line break goes before every field except the
 // first.
 if ( (jspConduit.lt( "0",jspConduit.var("qi") )) ) {
out.write("<BR />");
}
out.write("\n\t\t\t\t");
out.write("<INPUT type=\"hidden\" name=\"");
out.print(jspConduit.var("qn") );
out.write("\" value=\"\" />\n\n\t\t\t\t");
jspConduit.inc("qi");
}
out.write("\n\t\t\t");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_ErrorDisplay_inc.jsp" ),
   out,
   true
 );
out.write("\n\n\n\t\t\t");
out.write("\n\t\t\t");
out.write("<NOBR>\n\t\t\t\t");
 // Only the exact string "true" counts as active; an absent or any other value shows the completed
 // icon and text.
 if ( ("true".equals( jspConduit.var("DSMerge.Active") )) ) {
out.write("\n\t\t\t\t\t");
out.write("<IMG\n\t\t\t\t\t\theight=\"32\"\n\t\t\t\t\t\twidth=\"32\"\n\t\t\t\t\t\talign=\"absmiddle\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_InProgress.gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.InProgress"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.InProgress"));
out.write("\"/>\n\t\t\t\t\t");
out.write("<SPAN class=\"head3a\">\n\t\t\t\t\t\t");
 // While active, a "question" progress type means the operation is waiting for an answer, and any
 // other type shows the in-progress text.
 if ( ("question".equals( jspConduit.var("Progress_Type") )) ) {
out.write("\n\t\t\t\t\t\t\t  ");
out.print(jspConduit.string("DSMerge.eMBoxProgress.WaitingForAnswer"));
out.write("\n\t\t\t\t\t\t");
} else  {
out.print(jspConduit.string("DSMerge.eMBoxProgress.InProgress"));
out.write("\n\t\t\t\t\t\t");
}
out.write("\n\t\t\t\t\t");
out.write("</SPAN>\n\n\t\t\t\t");
} else  {
out.write("\n\t\t\t\t\t");
out.write("<IMG\n\t\t\t\t\t\theight=\"32\"\n\t\t\t\t\t\twidth=\"32\"\n\t\t\t\t\t\talign=\"absmiddle\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_Completed.gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.Completed"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.Completed"));
out.write("\"/>\n\t\t\t\t\t");
out.write("<SPAN class=\"head3a\">\n\t\t\t\t\t\t");
out.print(jspConduit.string("DSMerge.eMBoxProgress.Completed"));
out.write("\n\t\t\t\t\t");
out.write("</SPAN>\n\t\t\t\t");
}
out.write("\n\n\t\t\t\t&nbsp;&nbsp;\n\t\t\t\t");
 // The first defined flag wins, in the order RenameTree, Merge, Graft, so if several are defined
 // the earlier one picks the label. If none is defined, the unknown-mode message is shown.
 if ( (jspConduit.def( "DSMerge.RenameTree" )) ) {
out.print(jspConduit.string("DSMerge.RenameTree.Progress.Operation"));
out.write("\n\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Merge" )) ) {
out.print(jspConduit.string("DSMerge.MergeTrees.Progress.Operation"));
out.write("\n\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Graft" )) ) {
out.print(jspConduit.string("DSMerge.GraftTrees.Progress.Operation"));
out.write("\n\t\t\t\t");
} else  {
out.write("                     ");
out.print(jspConduit.string("DSMerge.InternalError.UnknownDSMergeMode"));
out.write("\n\t\t\t\t");
}
out.write("\n\t\t\t");
out.write("</NOBR>\n\n\n\t\t\t");
out.write("\n\t\t\t");
out.write("<BR />\n\t\t\t");
 // The buttons are live links only while the operation is active and not waiting on a question.
 // Otherwise the disabled images are drawn with no links. Each image name ends in the DSMerge.Lang
 // string; a value of "en" gives DSM_Update_en.gif or DSM_UpdateDis_en.gif.
 if ( ( ("true".equals( jspConduit.var("DSMerge.Active") )) &&
                     !("question".equals( jspConduit.var("Progress_Type") ))) ) {
out.write("\n\t\t\t\t");
out.write("<A href=\"javascript:handleUpdate()\">");
out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_Update_");
out.print(jspConduit.string("DSMerge.Lang"));
out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.Update"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.Update"));
out.write("\"\n\t\t\t\t\t\tname=\"DSMergePB_Update\"/>");
out.write("</A>\n\t\t\t\t");
out.write("<A href=\"javascript:handleUpdateInterval()\">");
out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_UpdateInterval_");
out.print(jspConduit.string("DSMerge.Lang"));
out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.UpdateInterval"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.UpdateInterval"));
out.write("\"\n\t\t\t\t\t\tname=\"DSMergePB_UpdateInterval\"/>");
out.write("</A>\n\n\t\t\t\t&nbsp;&nbsp;\n\t\t\t\t");
// Cancel is not handled in this page. It calls handleNavigationPB in the DSMerge_NavigationFrame
// frame of the parent window, passing the button name.
out.write("<A href=\"javascript:parent.window.DSMerge_NavigationFrame.handleNavigationPB( 'DSMergePB_Cancel' )\">");
out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_Cancel_");
out.print(jspConduit.string("DSMerge.Lang"));
out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.Cancel"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.Cancel"));
out.write("\"\n\t\t\t\t\t\tname=\"DSMergePB_Cancel\"/>");
out.write("</A>\n\n\t\t\t");
} else  {
out.write("\n\t\t\t\t");
out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_UpdateDis_");
out.print(jspConduit.string("DSMerge.Lang"));
out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.Update"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.Update"));
out.write("\"/>\n\t\t\t\t");
out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_UpdateIntervalDis_");
out.print(jspConduit.string("DSMerge.Lang"));
out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.UpdateInterval"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.UpdateInterval"));
out.write("\"/>\n\n\t\t\t\t&nbsp;&nbsp;\n\t\t\t\t");
out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
out.print(jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_CancelDis_");
out.print(jspConduit.string("DSMerge.Lang"));
out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
out.print(jspConduit.string("DSMerge.Common.Cancel"));
out.write("\"\n\t\t\t\t\t\talt=\"");
out.print(jspConduit.string("DSMerge.Common.Cancel"));
out.write("\"/>\n\t\t\t");
}
out.write("\n\t\t\t");
out.write("<BR />");
out.write("<BR />\n\t\t\t");
out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
out.print(jspConduit.string("DSMerge.eMBoxProgress.Header"));
out.write("\n\t\t\t\t");
out.write("</DIV>\n\t\t\t");
out.write("</SPAN>\n\n\n\t\t\t");
out.write("\n\t\t\t");
out.write("<NOBR>\n\t\t\t\t&nbsp;&nbsp;&nbsp;&nbsp;\n\t\t\t\t");
out.write("<TEXTAREA\n\t\t\t\t\t\tname=\"msgText\"\n\t\t\t\t\t\tclass=\"progressarea\"\n\t\t\t\t\t\tstyle=\"width:90%\"\n\t\t\t\t\t\trows=\"5\"\n\t\t\t\t\t\treadonly\n\t\t\t\t\t\twrap=\"off\">\n\t\t\t\t\t");
// Fills the log area by double lookup. rn is built as DSMerge.eMBox.Response.<ri>, and rv is the
// value of the variable with that name. With a count of 2, the lines come from
// DSMerge.eMBox.Response.0 and DSMerge.eMBox.Response.1. Each line starts on a new line and is
// escaped with toHTML.
jspConduit.set("ri","0");
while ( (jspConduit.lt( jspConduit.var("ri"),jspConduit.var("DSMerge.eMBox.Response.Count") )) )
{
jspConduit.set("rn",jspConduit.plus( "DSMerge.eMBox.Response.",jspConduit.var("ri") ));
jspConduit.set("rv",jspConduit.var( jspConduit.var("rn") ));out.write('\n');
out.print( JSPConduit.toHTML( jspConduit.var("rv") ));
jspConduit.inc("ri");
}
out.write("\n\t\t\t\t");
out.write("</TEXTAREA>\n\t\t\t\t");
// Sets the scratch names to whatever var("null") returns, so these loop values do not stay in the
// conduit under their short names for the rest of the request.
jspConduit.set("cols",jspConduit.var("null"));
jspConduit.set("ri",jspConduit.var("null"));
jspConduit.set("rn",jspConduit.var("null"));
jspConduit.set("rv",jspConduit.var("null"));
jspConduit.set("rvl",jspConduit.var("null"));
out.write("\n\t\t\t");
out.write("</NOBR>\n\n\n\t\t\t");
out.write("\n\t\t\t");
out.write("<BR />\n\t\t\t");
out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
 // Footer text follows the same active and question tests as the status line, with the mode chosen
 // in the same RenameTree, Merge, Graft order. An inactive operation with CompletedWithError
 // defined gets the mode's Complete text, checked only for presence and not for value. Any other
 // inactive case gets the success notice.
 if ( ("true".equals(jspConduit.var("DSMerge.Active"))) ) {
if ( ("question".equals( jspConduit.var("Progress_Type") )) ) {
if ( (jspConduit.def( "DSMerge.RenameTree" )) ) {
out.print(jspConduit.string("DSMerge.RenameTree.Progress.ProgressFooter.Waiting"));
out.write("\n\t\t\t\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Merge" )) ) {
out.print(jspConduit.string("DSMerge.MergeTrees.Progress.ProgressFooter.Waiting"));
out.write("\n\t\t\t\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Graft" )) ) {
out.print(jspConduit.string("DSMerge.GraftTrees.Progress.ProgressFooter.Waiting"));
out.write("\n\t\t\t\t\t\t\t");
} else  {
out.write("                     ");
out.print(jspConduit.string("DSMerge.InternalError.UnknownDSMergeMode"));
out.write("\n\t\t\t\t\t\t\t");
}
} else  {
if ( (jspConduit.def( "DSMerge.RenameTree" )) ) {
out.print(jspConduit.string("DSMerge.RenameTree.Progress.ProgressFooter.Active"));
out.write("\n\t\t\t\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Merge" )) ) {
out.print(jspConduit.string("DSMerge.MergeTrees.Progress.ProgressFooter.Active"));
out.write("\n\t\t\t\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Graft" )) ) {
out.print(jspConduit.string("DSMerge.GraftTrees.Progress.ProgressFooter.Active"));
out.write("\n\t\t\t\t\t\t\t");
} else  {
out.write("                     ");
out.print(jspConduit.string("DSMerge.InternalError.UnknownDSMergeMode"));
out.write("\n\t\t\t\t\t\t\t");
}
}
} else if ( (jspConduit.def( "CompletedWithError" )) ) {
if ( (jspConduit.def( "DSMerge.RenameTree" )) ) {
out.print(jspConduit.string("DSMerge.RenameTree.Progress.ProgressFooter.Complete"));
out.write("\n\t\t\t\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Merge" )) ) {
out.print(jspConduit.string("DSMerge.MergeTrees.Progress.ProgressFooter.Complete"));
out.write("\n\t\t\t\t\t\t\t");
} else if ( (jspConduit.def( "DSMerge.Graft" )) ) {
out.print(jspConduit.string("DSMerge.GraftTrees.Progress.ProgressFooter.Complete"));
out.write("\n\t\t\t\t\t\t\t");
} else  {
out.write("                     ");
out.print(jspConduit.string("DSMerge.InternalError.UnknownDSMergeMode"));
out.write("\n\t\t\t\t\t\t\t");
}
} else  {
out.write("\n                        \t");
out.print(jspConduit.string("DSMerge.Notice.SuccessMustLogOut"));
out.write("\n                        ");
}
out.write("\n\t\t\t\t");
out.write("</DIV>\n\t\t\t");
out.write("</SPAN>\n\n\n\t\t\t");
out.write("\n\t\t\t");
 // Included inside the main form, after the footer and before the form closes.
 org.apache.jasper.runtime.JspRuntimeLibrary.include(
   request,
   response,
   jspConduit.getPath("DSMerge/DSM_Dumpall_inc.jsp" ),
   out,
   true
 );
out.write("\n\t\t");
out.write("</FORM>\n\n\t\t");
out.write("\n\t\t");
// Empty target and action, and onSubmit returns false, so this form only holds values. Each
// question field is escaped before it is written into its value attribute.
out.write("<FORM\n\t\t\t\tname=\"DSMerge_QuestionForm\"\n\t\t\t\ttarget=\"\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
out.write("<INPUT type=hidden name=\"Question_List\"       value=\"");
out.print( JSPConduit.toHTML( jspConduit.var("Question_List") ) );
out.write("\" />\n\t\t\t");
out.write("<INPUT type=hidden name=\"Question_List_Count\" value=\"");
out.print( JSPConduit.toHTML( jspConduit.var("Question_List_Count") ) );
out.write("\" />\n\t\t\t");
out.write("<INPUT type=hidden name=\"Question_MaxInput\"   value=\"");
out.print( JSPConduit.toHTML( jspConduit.var("Question_MaxInput") ) );
out.write("\" />\n\t\t\t");
out.write("<INPUT type=hidden name=\"Question_Message\"    value=\"");
out.print( JSPConduit.toHTML( jspConduit.var("Question_Message") ) );
out.write("\" />\n\t\t\t");
out.write("<INPUT type=hidden name=\"Question_Type\"       value=\"");
out.print( JSPConduit.toHTML( jspConduit.var("Question_Type") ) );
out.write("\" />\n\t\t");
out.write("</FORM>\n\t");
out.write("</BODY>\n");
out.write("</HTML> ");

}
catch ( Exception e )
{
// The stack trace goes to standard error. The message is appended to whatever partial HTML has
// already been written or flushed.
e.printStackTrace();
out.write("Exception occured processing JSP page");
}

out.write("\n\n\n\n\t\t\t\t\t\t   ");

out.write("\n");
        } catch (Throwable t) {
            // Goes back to the original writer and clears only what is still buffered. Output
            // already flushed, including by the includes, stays sent.
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // Passes the Throwable to the page context's error handling when a page context was
            // obtained.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Releases the page context on every exit path, whether the request succeeded or
            // failed. The null check covers a failure before the factory was obtained.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
