/*
 * Renders the HTML page for a question dialog. It sets the panel id, pulls in shared definitions,
 * styles and scripts, and includes the question's own script block. It then echoes the question
 * variables as hidden fields, shows the message, and builds answer controls by Question_Type: text
 * inputs, a single select, or checkboxes. Last come Yes/No or Ok image links that call
 * handleQuestionPB. Element names (Answer_N, Answer_List, ListItem_N) must stay in step with what
 * that script reads.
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
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class DSM_EMBoxQuestion_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      // Arguments: no error page, session required, an 8192-char buffer, autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\n");


        // DEFINE: Script conduit
        JSPConduit _jspConduit = JSPConduit.getJSPConduit(request);

        // Set before any include, so the included pages, which get the same request, can read the
        // panel id.
        _jspConduit.set( "DSMerge.PanelID", "DSMerge.DSM_EMBoxQuestion" );

      out.write("\n");
			// The final true flushes this page's buffered output before the included page writes.
			JspRuntimeLibrary.include(request, response, _jspConduit.getPath( "DSMerge/DSM_Definitions_inc.jsp" ), out, true);
      out.write("\n\n\n");
 /* ================== BEGIN HTML ================== */
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
// Errors of type Exception while writing the HTML are caught inside, so the page ends with a short
// message instead of going to the outer handler.
try {
      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print( _jspConduit.string( "DSMerge.eMBoxQuestion.Title" ));
      out.write("\n\t\t");
      out.write("</TITLE>\n\n\t\t");
 /* ================== COMMON HEADER ================== */
			JspRuntimeLibrary.include(request, response, _jspConduit.getPath( "DSMerge/DSM_CommonContent_inc.jsp" ), out, true);
      out.write("\n\t\t");
			JspRuntimeLibrary.include(request, response, _jspConduit.getPath( "DSMerge/DSM_CommonStyles_inc.jsp" ), out, true);
      out.write("\n\t\t");
			JspRuntimeLibrary.include(request, response, _jspConduit.getPath( "DSMerge/DSM_CommonScripts_inc.jsp" ), out, true);
      out.write("\n\n\t\t");
 /* ================== LOCAL SCRIPTS ================== */
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
			// Inserts the page's script functions between the HTML comment markers of the SCRIPT
			// block.
			JspRuntimeLibrary.include(request, response, _jspConduit.getPath( "DSMerge/DSM_EMBoxQuestion_js.jsp" ), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( _jspConduit.string( "DSMerge.Common.BackgroundColor" ));
      out.write("\"\n\t\t\tonLoad=\"setFocusAndInitializeForm()\">\n\t\t");
      // The form never submits: onSubmit returns false and the answers leave only through
      // handleQuestionPB.
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
			JspRuntimeLibrary.include(request, response, _jspConduit.getPath( "DSMerge/DSM_HiddenVariables_inc.jsp" ), out, true);
      out.write("\n\n\n\t\t\t");
      out.write("\n\t\t\t");
      // Each question variable is HTML-escaped into a hidden field so its value stays inside the
      // attribute quotes.
      out.write("<INPUT type=\"hidden\" name=\"Question_List\"       value=\"");
      out.print( JSPConduit.toHTML( _jspConduit.var( "Question_List" )));
      out.write("\" />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"Question_List_Count\" value=\"");
      out.print( JSPConduit.toHTML( _jspConduit.var( "Question_List_Count" )));
      out.write("\" />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"Question_MaxInput\"   value=\"");
      out.print( JSPConduit.toHTML( _jspConduit.var( "Question_MaxInput" )));
      out.write("\" />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"Question_Message\"    value=\"");
      out.print( JSPConduit.toHTML( _jspConduit.var( "Question_Message" )));
      out.write("\" />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"Question_Type\"       value=\"");
      out.print( JSPConduit.toHTML( _jspConduit.var( "Question_Type" )));
      out.write("\" />\n\n\n\t\t\t");
      out.write("\n\t\t\t");
      out.write("<TABLE\n\t\t\t\t\tborder=0\n\t\t\t\t\twidth=\"100%\"\n\t\t\t\t\tbgcolor=\"");
      out.print( _jspConduit.string( "DSMerge.Common.FormBackgroundColor" ));
      out.write("\"\n\t\t\t\t\tcellpadding=5\n\t\t\t\t\tcellspacing=0>\n\t\t\t\t");
      out.write("<TR nowrap valign=\"middle\" align=left>\n\t\t\t\t\t");
      out.write("<TD class=\"borderwidth0\">\n\t\t\t\t\t\t");
      out.write("<NOBR>\n\t\t\t\t\t\t\t");
      out.write("<SPAN class=\"formhead1\">\n\t\t\t\t\t\t\t\t");
      out.print( _jspConduit.string( "DSMerge.eMBoxQuestion.Banner" ));
      out.write("\n\t\t\t\t\t\t\t");
      out.write("</SPAN>\n\t\t\t\t\t\t");
      out.write("</NOBR>\n\t\t\t\t\t");
      out.write("</TD>\n\t\t\t\t");
      out.write("</TR>\n\t\t\t");
      out.write("</TABLE>\n\n\n\t\t\t");
      out.write("\n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
      // The message is escaped, so it shows as plain text, not markup.
      out.print( JSPConduit.toHTML( _jspConduit.var( "Question_Message" )));
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("<SPAN>\n\n\n\t\t\t");
 if ("input".equals( _jspConduit.var( "Question_Type" ))) {
 _jspConduit.set( "qIndex", "0" );
 // One text box per allowed answer, named Answer_0, Answer_1 and so on. Their count comes from
 // Question_MaxInput, the same bound the script loops over.
 while( _jspConduit.lt( _jspConduit.var( "qIndex" ), _jspConduit.var( "Question_MaxInput" ))) {
 _jspConduit.set( "qName", _jspConduit.plus( "Answer_", _jspConduit.var( "qIndex" )) );
 // A line break goes before every box except the first.
 if( _jspConduit.lt( "0", _jspConduit.var( "qIndex" )))
{
      out.write("<BR />");
 } // end if
      out.write("\n\t\t\t\t\t");
      out.write("<INPUT type=\"text\" name=\"");
      out.print( _jspConduit.var( "qName" ));
      out.write("\" size=\"60\" />\n\t\t\t\t\t");
 _jspConduit.inc( "qIndex" );
 } // end while
      out.write("\n\t\t\t\t");
      out.write("<BR />\n\n\n\t\t\t");
 } else if ("list".equals( _jspConduit.var( "Question_Type" ))) {
 // A maximum of one answer (gte("1", max)) gets a drop-down; anything higher gets checkboxes. The
 // same test wraps each option and closes the SELECT below.
 if( _jspConduit.gte( "1", _jspConduit.var( "Question_MaxInput" )))
{
      out.write("\n\t\t\t\t\t");
      out.write("<SELECT name=\"Answer_List\">\n\t\t\t\t");
 } // end if
 _jspConduit.set( "qIndex", "0" );
 _jspConduit.set( "qList", _jspConduit.var( "Question_List" ));
 // Each list item is encoded as "<length>=<value>"
 while( _jspConduit.lt( _jspConduit.var( "qIndex" ), _jspConduit.var( "Question_List_Count" ))) {
 // Parses one item off the front of qList. Take qList "3=red5=green": eqPos is 1, itemLen is "3",
 // itemPos 2 yields itemVal "red", and itemPos then advances to 5. Because the length is explicit,
 // a value may itself contain "=".
 _jspConduit.set( "eqPos", JSPConduit.find( _jspConduit.var( "qList" ), "=" ));
 _jspConduit.set( "itemLen", JSPConduit.substring( _jspConduit.var( "qList" ), "0", _jspConduit.var( "eqPos" )));
 _jspConduit.set( "itemPos", _jspConduit.plus( _jspConduit.var( "eqPos" ), "1" ));
 _jspConduit.set( "itemVal", JSPConduit.substring( _jspConduit.var( "qList" ), _jspConduit.var( "itemPos" ), _jspConduit.var( "itemLen" )));
 _jspConduit.set( "itemPos", _jspConduit.plus( _jspConduit.var( "itemPos" ), _jspConduit.var( "itemLen" )));
 // Keeps the rest of the list from itemPos onward, since the third substring argument acts as a
 // length. "3=red5=green" (length 12) becomes "5=green", which on the next pass gives "green" and
 // leaves an empty string.
 _jspConduit.set( "qList", JSPConduit.substring( _jspConduit.var( "qList" ), _jspConduit.var( "itemPos" ), _jspConduit.minus( JSPConduit.length( _jspConduit.var( "qList" )), _jspConduit.var( "itemPos" ))));
 // Single-choice: each item becomes an OPTION, whose text the script reads back via selectedIndex.
 if( _jspConduit.gte( "1", _jspConduit.var( "Question_MaxInput" )))
{
      out.write("\n\t\t\t\t\t\t");
      out.write("<OPTION>\n\t\t\t\t\t\t\t");
      out.print( JSPConduit.toHTML( _jspConduit.var( "itemVal" )));
      out.write("\n\t\t\t\t\t\t");
      out.write("</OPTION>\n\n\t\t\t\t\t");
 } // end if
 else {
      out.write("\n\t\t\t\t\t\t");
      out.write("<NOBR>\n\t\t\t\t\t\t\t");
      // Checkbox names use the loop index, ListItem_0 upward. The script looks them up by the same
      // names and bounds.
      out.write("<INPUT\n\t\t\t\t\t\t\t\t\ttype=\"checkbox\"\n\t\t\t\t\t\t\t\t\tname=\"ListItem_");
      out.print( _jspConduit.var( "qIndex" ));
      out.write("\"\n\t\t\t\t\t\t\t\t\tvalue=\"");
      out.print( JSPConduit.toHTML( _jspConduit.var( "itemVal" )));
      out.write("\" />\n\t\t\t\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t\t\t\t\t");
      out.print( JSPConduit.toHTML( _jspConduit.var( "itemVal" )));
      out.write("\n\t\t\t\t\t\t\t");
      out.write("</SPAN>\n\t\t\t\t\t\t");
      out.write("</NOBR>\n\t\t\t\t\t");
 } // end else
 _jspConduit.inc( "qIndex" );
 } // end while
 // Closes the SELECT under the same test that opened it, so the tags always pair.
 if( _jspConduit.gte( "1", _jspConduit.var( "Question_MaxInput" )))
{
      out.write("\n\t\t\t\t\t");
      out.write("</SELECT>\n\t\t\t\t");
 } // end if
      out.write("\n\t\t\t\t");
      out.write("<BR />\n\t\t\t");
 } // end else
      out.write("\n\t\t\t");
      out.write("<BR />");
      out.write("<HR class=\"ruleblue\" noshade size=\"2\"/>\n\t\t\t");
 // A yesNo question gets two links, one per fixed response. Every other type gets a single Ok
 // link, whose answers the script gathers by type.
 if( _jspConduit.var( "Question_Type" ).equals( "yesNo" ))
{
      out.write("\n\t\t\t\t");
      out.write("<A href=\"javascript:handleQuestionPB( 'DSMergePB_Yes' )\">");
      out.write("<IMG\n\t\t\t\t\tborder=\"0\"\n\t\t\t\t\tsrc=\"");
      out.print( _jspConduit.getModulesUrl());
      out.write("/DSMerge/images/DSM_Yes_");
      out.print( _jspConduit.string( "DSMerge.Lang" ));
      out.write(".gif\"\n\t\t\t\t\ttitle=\"");
      out.print( _jspConduit.string( "DSMerge.Common.Yes" ));
      out.write("\"\n\t\t\t\t\talt=\"");
      out.print( _jspConduit.string( "DSMerge.Common.Yes" ));
      out.write("\"/>");
      out.write("</A>\n\t\t\t\t");
      out.write("<A href=\"javascript:handleQuestionPB( 'DSMergePB_No' )\">");
      out.write("<IMG\n\t\t\t\t\tborder=\"0\"\n\t\t\t\t\tsrc=\"");
      out.print( _jspConduit.getModulesUrl());
      out.write("/DSMerge/images/DSM_No_");
      out.print( _jspConduit.string( "DSMerge.Lang" ));
      out.write(".gif\"\n\t\t\t\t\ttitle=\"");
      out.print( _jspConduit.string( "DSMerge.Common.No" ));
      out.write("\"\n\t\t\t\t\talt=\"");
      out.print( _jspConduit.string( "DSMerge.Common.No" ));
      out.write("\"/>");
      out.write("</A>\n\t\t\t");
 } // end if
 else
{
      out.write("\n\t\t\t\t");
      // The image path and tooltip are localized through DSMerge.Lang and the string table.
      out.write("<A href=\"javascript:handleQuestionPB( 'DSMergePB_Ok' )\">");
      out.write("<IMG\n\t\t\t\t\tborder=\"0\"\n\t\t\t\t\tsrc=\"");
      out.print( _jspConduit.getModulesUrl());
      out.write("/DSMerge/images/DSM_Ok_");
      out.print( _jspConduit.string( "DSMerge.Lang" ));
      out.write(".gif\"\n\t\t\t\t\ttitle=\"");
      out.print( _jspConduit.string( "DSMerge.Common.Ok" ));
      out.write("\"\n\t\t\t\t\talt=\"");
      out.print( _jspConduit.string( "DSMerge.Common.Ok" ));
      out.write("\"/>");
      out.write("</A>\n\t\t\t");
 } // end else
      out.write("\n\t\t\t");
			// Included last inside the form, after all the question fields.
			JspRuntimeLibrary.include(request, response, _jspConduit.getPath( "DSMerge/DSM_Dumpall_inc.jsp" ), out, true);
      out.write("\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");
       /* ================== END HTML ================== */ 
} catch( Exception e ) {
    // The stack trace goes to standard error and only a fixed message reaches the browser. The
    // rest of the page is still written.
    e.printStackTrace( System.err );
      out.write("Exception occured processing JSP page");
}
      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write("\n");
    } catch (Throwable t) {
      // For errors outside the inner try, buffered output is cleared before the page context
      // handles them, and the context is released in finally.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
