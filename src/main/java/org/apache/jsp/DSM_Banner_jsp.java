/*
 * Renders the banner panel page for one request: it records the panel ID in the request's conduit,
 * pulls in shared definitions, META, styles and scripts through dynamic includes, then writes a
 * non-submitting form of hidden fields and two tables. The first table shows the banner text and,
 * when asked, a help link; the second shows at most two header rows whose look is read from
 * conduit variables named with a row-index suffix. Loop state such as "i", "numRows" and the
 * per-row values is held in the conduit as strings. Exceptions in the HTML body are printed and
 * replaced by a message, while other throwables go to the page context's error handling.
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

public class DSM_Banner_jsp
    extends HttpJspBase
{

  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      // No error page URL, a session is required, and output goes through an 8192-byte buffer with
      // autoflush; the context obtained here must be handed back in the finally block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Kept apart from out so that the outer catch clears and reports through the writer taken
      // from this page context.
      _jspx_out = out;

out.write('\n');

// Every later lookup, flag test and the loop counter below go through this one conduit object.
JSPConduit jspConduit   = JSPConduit.getJSPConduit( request );

// Unlike most panels, this one sets the panel ID to itself.

jspConduit.set( "DSMerge.PanelID", "DSMerge.DSM_Banner" );

out.write('\n');
 // The flush argument is true, so everything buffered so far is sent before the included output;
 // text flushed this way can no longer be removed by the clearBuffer call in the outer catch.
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "DSMerge/DSM_Definitions_inc.jsp" ), out, true );

out.write("\n\n\n");
out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");

// Only Exception is caught here, so an Error still reaches the outer handler; after a caught
// exception the message is written and the trailing whitespace below is still output.
try {
out.write("<HTML>\n\t");
out.write("<HEAD>\n\t\t");
out.write("<TITLE>\n\t\t\t");
out.print( jspConduit.string( "DSMerge.Banner.Title" ) );
out.write("\n\t\t");
out.write("</TITLE>\n\n\t\t");
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "DSMerge/DSM_CommonContent_inc.jsp" ), out, true );
out.write("\n\t\t");
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "DSMerge/DSM_CommonStyles_inc.jsp" ), out, true );
out.write("\n\t\t");
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "DSMerge/DSM_CommonScripts_inc.jsp" ), out, true );
out.write("\n\n\t\t");
out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
out.write("<!--\n\t\t\t\t");
out.write("\n\t\t\t\t");
 JspRuntimeLibrary.include( request, response, jspConduit.getPath( "DSMerge/DSM_Banner_js.jsp" ), out, true );
out.write("\n\t\t\t//-->\n\t\t");
out.write("</SCRIPT>\n\t");
out.write("</HEAD>\n\n\n\t");
out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
out.print( jspConduit.string( "DSMerge.Common.BackgroundColor" ) );
out.write("\"\n\t\t\tonLoad=\"initializeBannerPanel()\">\n\t\t");
// onSubmit returns false, so submitting this form in the browser does nothing; the hidden inputs
// below are written without values.
out.write("<FORM\n\t\t\t\tname=\"DSMerge_BannerForm\"\n\t\t\t\tmethod=post\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Banner_Text\"      />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Banner_ShowHelp\"  />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Size\"      />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Center_0\"  />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Center_1\"  />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Big_0\"     />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Big_1\"     />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Bold_0\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Bold_1\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Icon_0\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Icon_1\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Item_0\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Item_1\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Type_0\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Type_1\"    />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Unknown_0\" />\n\t\t\t");
out.write("<INPUT type=hidden name=\"DSMerge_Header_Unknown_1\" />\n\n\t\t\t");
out.write("\n\n\t\t\t");
out.write("<TABLE\n\t\t\t\t\tborder=0\n\t\t\t\t\twidth=\"100%\"\n\t\t\t\t\tbgcolor=\"");
out.print( jspConduit.string( "DSMerge.Common.FormBackgroundColor" ) );
out.write("\"\n\t\t\t\t\tcellpadding=5\n\t\t\t\t\tcellspacing=0>\n\t\t\t\t");
out.write("<TR nowrap valign=\"middle\" align=left>\n\t\t\t\t\t");
out.write("<TD class=\"borderwidth0\">\n\t\t\t\t\t\t");
out.write("<SPAN class=\"head3w\">\n\t\t\t\t\t\t\t");
out.write("<NOBR>\n\t\t\t\t\t\t\t\t");
 // Defined banner text is escaped with toHTML; otherwise a non-breaking space keeps the cell from
 // being empty.
 if ( jspConduit.def( "DSMerge_Banner_Text" ) ) {
out.write("\n\t\t\t\t\t\t\t\t\t  ");
out.print( JSPConduit.toHTML( jspConduit.var( "DSMerge_Banner_Text" ) ) );
out.write("\n\t\t\t\t\t\t\t\t");
 } else {
out.write("&nbsp;\n\t\t\t\t\t\t\t\t");
 }
out.write("\n\t\t\t\t\t\t\t");
out.write("</NOBR>\n\t\t\t\t\t\t");
out.write("</SPAN>\n\t\t\t\t\t");
out.write("</TD>\n\n\t\t\t\t\t");
 // The help cell appears only when the value is exactly "true"; calling equals on the literal also
 // copes with a null value.
 if ( "true".equals( jspConduit.var( "DSMerge_Banner_ShowHelp" ) ) ) {
out.write("\n\t\t\t\t\t\t");
out.write("<TD align=\"right\">\n\t\t\t\t\t\t\t");
out.write("<A href=\"javascript:parent.window.DSMerge_ContentFrame.showHelp()\">");
out.write("<IMG\n\t\t\t\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\t\t\t\tsrc=\"");
out.print( jspConduit.getModulesUrl() );
out.write("/DSMerge/images/DSM_Help.gif\"\n\t\t\t\t\t\t\t\t\ttitle=\"");
out.print( jspConduit.string( "DSMerge.Common.Help" ) );
out.write("\"\n\t\t\t\t\t\t\t\t\talt=\"");
out.print( jspConduit.string( "DSMerge.Common.Help" ) );
out.write("\"\n\t\t\t\t\t\t\t\t\tname=\"DSMergePB_Help\"/>");
out.write("</A>\n\t\t\t\t\t\t");
out.write("</TD>\n\t\t\t\t\t");
 }
out.write("\n\t\t\t\t");
out.write("</TR>\n\t\t\t");
out.write("</TABLE>\n\n\n\t\t\t");
out.write("\n\n\n\t\t\t");
out.write("<TABLE\n\t\t\t\t\tborder=0\n\t\t\t\t\twidth=\"100%\"\n\t\t\t\t\tbgcolor=\"");
out.print( jspConduit.string( "DSMerge.Common.HeaderColor" ) );
out.write("\"\n\t\t\t\t\tcellpadding=5\n\t\t\t\t\tcellspacing=0>\n\t\t\t\t");
 // A missing header size becomes "0", which makes the loop below write no rows.
 if ( jspConduit.def( "DSMerge_Header_Size" ) ) {
        jspConduit.set( "numRows", jspConduit.var( "DSMerge_Header_Size" ) );
      } else {
        jspConduit.set( "numRows", "0" );
      }

      // With exactly two rows, the first is aligned to the bottom and the second to the top so
      // they sit against each other; any other count uses middle for both.
      if ( "2".equals( jspConduit.var( "numRows" ) ) ){
        jspConduit.set( "firstRow", "bottom" );
        jspConduit.set( "lastRow", "top" );
      } else {
        jspConduit.set( "firstRow", "middle" );
        jspConduit.set( "lastRow", "middle" );
      }

      // The loop stops at whichever is smaller, numRows or 2, so a size of "5" still writes only
      // rows 0 and 1.
      for ( jspConduit.set( "i", "0" );
            jspConduit.lt( jspConduit.var( "i" ), jspConduit.var( "numRows" ) ) &&
          jspConduit.lt( jspConduit.var( "i" ), "2" );
            jspConduit.inc( "i" ) ) {

        // Each variable name is built as prefix plus index and then looked up to get its value,
        // for example i "1" gives "DSMerge_Header_Big_1", whose value is stored as bigNameV.
        jspConduit.set( "bigName",     jspConduit.plus(  "DSMerge_Header_Big_",     jspConduit.var( "i" )    ) );
        jspConduit.set( "bigNameV",     jspConduit.var(  jspConduit.var( "bigName" )       ) );
        jspConduit.set( "boldName",   jspConduit.plus(    "DSMerge_Header_Bold_",   jspConduit.var( "i" )    ) );
        jspConduit.set( "boldNameV",   jspConduit.var(  jspConduit.var( "boldName" )     ) );
        jspConduit.set( "centerName", jspConduit.plus( "DSMerge_Header_Center_", jspConduit.var( "i" )    ) );
        jspConduit.set( "centerNameV", jspConduit.var( jspConduit.var( "centerName" )   ) );
        jspConduit.set( "iconName",   jspConduit.plus(    "DSMerge_Header_Icon_",   jspConduit.var( "i" )    ) );
        jspConduit.set( "iconNameV",   jspConduit.var(  jspConduit.var( "iconName" )     ) );
        jspConduit.set( "itemName",   jspConduit.plus(    "DSMerge_Header_Item_",   jspConduit.var( "i" )    ) );
        jspConduit.set( "itemNameV",   jspConduit.var(  jspConduit.var( "itemName" )     ) );
        jspConduit.set( "typeName",   jspConduit.plus(    "DSMerge_Header_Type_",   jspConduit.var( "i" )    ) );
        jspConduit.set( "typeNameV",   jspConduit.var(  jspConduit.var( "typeName" )     ) );
        jspConduit.set( "unknownName",jspConduit.plus("DSMerge_Header_Unknown_",jspConduit.var( "i" )    ) );
        jspConduit.set( "unknownNameV",jspConduit.var(  jspConduit.var( "unknownName" )) );

out.write("\n\t\t\t\t\t");
out.write("<TR nowrap\n\t\t\t\t\t\t\tvalign=");
 // Row 0 takes firstRow, the row whose index equals numRows minus one takes lastRow, and any other
 // row gets the quoted literal; with numRows "2" row 0 is bottom and row 1 is top, while with
 // numRows "3" row 1 is not last and gets "middle".
 if ( "0".equals( jspConduit.var( "i" ) ) ) {
out.print( jspConduit.var( "firstRow" ) );
          } else if ( jspConduit.var( "i" ).equals( jspConduit.minus( jspConduit.var( "numRows" ), "1" ) ) ) {
out.print( jspConduit.var( "lastRow" ) );
          } else {
out.write("\"middle\"");
 }
            // Centring is added only when this row's centre flag is exactly "true".
            if ( "true".equals( jspConduit.var( "centerNameV" ) ) ) {
out.write(" align=center");
 }
out.write(">\n\t\t\t\t\t\t");
out.write("<TD class=\"borderwidth0\" width=1>\n\t\t\t\t\t\t\t");
out.write("<IMG\n\t\t\t\t\t\t\t\t\tsrc=\"");
out.print( JSPConduit.toHTML( jspConduit.var( "iconNameV" ) ) );
out.write("\"\n\t\t\t\t\t\t\t\t\tborder=0/>\n\t\t\t\t\t\t");
out.write("</TD>\n\t\t\t\t\t\t");
out.write("<TD class=\"borderwidth0\">\n\t\t\t\t\t\t\t");
 // Rows not flagged big are wrapped in a mediumtext span; the closing tag further down tests the
 // same flag, so the tags stay balanced.
 if ( !"true".equals( jspConduit.var( "bigNameV" ) ) ) {
out.write("\n\t\t\t\t\t\t\t\t");
out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t\t\t\t");
 }
              if ( "true".equals( jspConduit.var( "boldNameV" ) ) ) {
out.write("<STRONG>");
 }
                // The item text is compared with the conduit's value for the name "null"; on a
                // match the unknown value is shown in angle brackets, and when that also matches,
                // the bracketed-unknown string is shown instead.
                if ( jspConduit.var( "null" ).equals( jspConduit.var( "itemNameV" ) ) ) {
                  if ( jspConduit.var( "null" ).equals( jspConduit.var( "unknownNameV" ) ) ) {
out.write("\n\t\t\t\t\t\t\t\t\t\t  ");
out.print( jspConduit.string( "DSMerge.Common.BracketedUnknown" ) );
out.write("\n\t\t\t\t\t\t\t\t\t");
 } else {
out.write("&lt;");
out.print( JSPConduit.toHTML( jspConduit.var( "unknownNameV" ) ) );
out.write("&gt;\n\t\t\t\t\t\t\t\t\t");
 }
                } else {
out.write("\n\t\t\t\t\t\t\t\t\t");
out.print( JSPConduit.toHTML( jspConduit.var( "itemNameV" ) ) );
out.write("\n\t\t\t\t\t\t\t\t");
 }
              if ( "true".equals( jspConduit.var( "boldNameV" ) ) ) {
out.write("</STRONG>");
 }
              // The type is appended after two non-breaking spaces unless it matches the conduit's
              // value for "null".
              if ( !jspConduit.var( "null" ).equals( jspConduit.var( "typeNameV" ) ) ) {
out.write("\n\t\t\t\t\t\t\t\t\t&nbsp;&nbsp;\n\t\t\t\t\t\t\t\t\t");
out.print( JSPConduit.toHTML( jspConduit.var( "typeNameV" ) ) );
out.write("\n\t\t\t\t\t\t\t\t");
 }
            if ( !"true".equals( jspConduit.var( "bigNameV" ) ) ) {
out.write("\n\t\t\t\t\t\t\t\t");
out.write("</SPAN>\n\t\t\t\t\t\t\t");
 }
out.write("\n\t\t\t\t\t\t");
out.write("</TD>\n\t\t\t\t\t");
out.write("</TR>\n\t\t\t\t\t");
 }
out.write("\n\t\t\t");
out.write("</TABLE>\n\t\t");
out.write("</FORM>\n\t");
out.write("</BODY>\n");
out.write("</HTML> ");
 } catch ( Exception e ) {
                e.printStackTrace();
                out.write("Exception occured processing JSP page");
            }
out.write("\n\n\n\n\t\t\t\t\t\t   ");
out.write("\n");
      } catch ( Throwable t ) {
        // The buffer is cleared only if it has a size, and then the throwable goes to the page
        // context's error handling; anything already flushed stays in the response.
        out = _jspx_out;
        if ( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if ( pageContext != null ) pageContext.handlePageException( t );
      } finally {
        // Runs on success and on failure, so the page context is always released.
        if ( _jspxFactory != null ) _jspxFactory.releasePageContext( pageContext );
      }
    }
  }
