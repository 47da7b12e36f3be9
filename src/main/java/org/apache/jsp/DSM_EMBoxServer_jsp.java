/*
 * Renders the DSMerge panel where the user picks how to reach a server: one of three radio-button
 * modes, with a list of cached credentials, a directory server field with an object-selector
 * include, or a host name and port. All values pass through one JSPConduit taken from the request.
 * The page writes its panel ID and the object-selector settings into it, and reads labels, mode
 * flags and earlier form values out of it while several shared includes run for the same request.
 * The header text depends on which of the rename, merge or graft flags is defined, and the cache
 * list depends on eMBox.Credential.Count.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class DSM_EMBoxServer_jsp extends HttpJspBase {

  private static java.util.Vector _jspx_includes;
  public java.util.List getIncludes() {
    return _jspx_includes;
  }

  /**
   * Builds the whole panel into a buffered writer. The inner try turns any Exception raised while
   * writing the markup into a message in the page, so only failures before that point, or
   * throwables that are not Exceptions, reach the outer handler.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      // The arguments mean no error page, a session is required, the buffer is 8192 bytes and
      // autoflush is on; the page context obtained here is released in the finally block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n");
 

	JSPConduit conduit = JSPConduit.getJSPConduit( request );
	// The panel ID is stored before any include runs, so the definitions include and every later
	// include run with it already in the conduit.
	conduit.set( "DSMerge.PanelID", "DSMerge.DSM_EMBoxServer" );

      out.write("\n");
      // The final true makes the runtime flush out before including, so output written up to here
      // can no longer be cleared by the outer handler.
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
      out.write("\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
      try {
      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print( conduit.string( "DSMerge.eMBoxServer.Title" ) );
      out.write("\n\t\t");
      out.write("</TITLE>\n\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\t\t\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      out.write(" \n\t\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_EMBoxServer_js.jsp"), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( conduit.string("DSMerge.Common.BackgroundColor") );
      out.write("\"\n\t\t\tonKeyDown=\"return onKeyDown_Accelerator();\"\n\t\t\tonLoad=\"setFocusAndInitializeForm();simpleReturnFromOS();\">\n\t\t");
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_MainForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"");
      out.print( conduit.var("DSMerge.ActionURL") );
      out.write("\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_HiddenVariables_inc.jsp"), out, true);
      out.write("\n\t\t\t");
      // This field is rendered as -1 on every request, whatever the credential list below
      // contains.
      out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_CachedCredentialIndex\" value=\"-1\"   />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"DSMerge_Hidden_iManagerServer\"        value=\"true\" />\n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_ErrorDisplay_inc.jsp"), out, true);
      out.write("\n\n\n\t\t\t");
      out.write(" \t\t\t\n\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
      // The flags are tested in the order RenameTree, Merge, Graft. If several are defined the
      // first one wins, and if none is, the unknown-mode error string is shown as the header.
      if (conduit.def("DSMerge.RenameTree")) {
      out.write(" ");
      out.print( conduit.string("DSMerge.RenameTree.Header") );
      out.write("\n\t\t\t\t\t");
      }else if (conduit.def("DSMerge.Merge")) {
      out.print( conduit.string("DSMerge.MergeTrees.Header") );
      out.write("\n\t\t\t\t\t");
      }else if (conduit.def("DSMerge.Graft")) {
      out.print( conduit.string("DSMerge.GraftTrees.Header") );
      out.write("\n\t\t\t\t\t");
      }else{
      out.write("                     ");
      out.print( conduit.string("DSMerge.InternalError.UnknownDSMergeMode") );
      out.write("\n\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("</SPAN>\n\t\t\t\n\n\t\t\t");
      // Defaulting the count to "0" when it is undefined gives the three checks below a definite
      // value, so a first visit disables the cache radio and list and shows the
      // no-cached-connections option.
      if (!conduit.def("eMBox.Credential.Count")) {
      conduit.set("eMBox.Credential.Count", "0");
      }
      out.write("\n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write("<NOBR>\n\t\t\t\t");
      out.write("<INPUT\n\t\t\t\t\t\ttype=\"radio\"\n\t\t\t\t\t\t");
      // Only the cache mode is disabled when there are no credentials; the other two radio buttons
      // stay selectable.
      if ("0".equals(conduit.var("eMBox.Credential.Count"))) {
      out.write("\n\t\t\t\t\t\t\tdisabled\n\t\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t\t\tname=\"ConnectionMode\"\n\t\t\t\t\t\tvalue=\"serverFromCache\"\n\t\t\t\t\t\ttabindex=1/>\n\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t\t");
      out.print( conduit.string("DSMerge.eMBoxServer.ServerFromCacheLabel") );
      out.write("\n\t\t\t\t");
      out.write("</SPAN>\n\t\t\t");
      out.write("</NOBR>\n\t\t\t\n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write("<NOBR>\n\t\t\t\t&nbsp;&nbsp;&nbsp;\n\t\t\t\t");
      out.write("<SELECT\n\t\t\t\t\t\t");
      if ("0".equals(conduit.var("eMBox.Credential.Count"))) {
      out.write("\n\t\t\t\t\t\t\tdisabled\n\t\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t\t\tname=\"ServerFromCache\"\n\t\t\t\t\t\tonChange=\"checkRB( 'ConnectionMode', 'serverFromCache' )\">\n\t\t\t\t\t");
      if (!"0".equals(conduit.var("eMBox.Credential.Count"))) {
      conduit.set("ci", "0");
      // Walks indexes from ci = "0" while ci is less than the count. For example, a count of "3"
      // gives ci values 0, 1 and 2 and three OPTIONs. Each pass builds a name from the
      // eMBox.Credential. prefix and ci and stores it in cn, then reads the variable with that
      // name into cv, so each option shows the stored credential rather than the name.
      while( conduit.lt( conduit.var("ci"), conduit.var("eMBox.Credential.Count") ) ) {
      conduit.set( "cn", conduit.plus( "eMBox.Credential.", conduit.var("ci") ) );
      conduit.set( "cv", conduit.var( conduit.var( "cn" ) ) );
      out.write("\n\t\t\t\t\t\t\t");
      out.write("<OPTION>\n\t\t\t\t\t\t\t\t");
      out.print( JSPConduit.toHTML( conduit.var("cv") ) );
      out.write("\n\t\t\t\t\t\t\t");
      out.write("</OPTION>\n\t\t\t\t\t\t\t\t\n\t\t\t\t\t\t\t");
      // Without this increment the comparison above would never change and the loop would not end.
      conduit.inc("ci");
      }
      // After the list is built, the scratch names ci, cn and cv are overwritten with the value
      // held under "null", so they no longer hold the last index and credential.
      conduit.set("ci", conduit.var("null") );
      conduit.set("cn", conduit.var("null") );
      conduit.set("cv", conduit.var("null") );
      }else{
      out.write("\n\t\t\t\t\t\t");
      out.write("<OPTION>\n\t\t\t\t\t\t\t");
      out.print( conduit.string("DSMerge.eMBoxServer.NoCachedConnections") );
      out.write("\n\t\t\t\t\t\t");
      out.write("</OPTION>\n\t\t\t\t\t\n\t\t\t\t\t");
      }
      out.write("\n\t\t\t\t");
      out.write("</SELECT>\n\t\t\t");
      out.write("</NOBR>\n\t\t\t\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write("<NOBR>\n\t\t\t\t");
      out.write("<INPUT\n\t\t\t\t\t\ttype=\"radio\"\n\t\t\t\t\t\tname=\"ConnectionMode\"\n\t\t\t\t\t\tvalue=\"serverFromDS\"\n\t\t\t\t\t\ttabindex=1/>\n\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t\t");
      out.print( conduit.string("DSMerge.eMBoxServer.ServerFromDSLabel") );
      out.write("\n\t\t\t\t");
      out.write("</SPAN>\n\t\t\t");
      out.write("</NOBR>\n\t\t\t\n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write("<NOBR>\n\t\t\t\t&nbsp;&nbsp;&nbsp;\n\t\t\t\t");
      out.write("<INPUT\n\t\t\t\t\t\ttype=\"text\"\n\t\t\t\t\t\tname=\"ServerFromDS\"\n\t\t\t\t\t\tvalue=\"");
      // Text the user entered earlier is echoed back through toHTML, like the credential options,
      // so a re-rendered form keeps its input.
      out.print( JSPConduit.toHTML( conduit.var("ServerFromDS") ) );
      out.write("\"\n\t\t\t\t\t\tsize=35\n\t\t\t\t\t\tonKeyDown=\"checkRB( 'ConnectionMode', 'serverFromDS' )\"/>\n\t\t\t\t");
      // These three settings are written just before the DSM_OS_inc include and tie it to the
      // ServerFromDS field, the NCP Server type and the handleServerSearch callback. Renaming the
      // text field means changing OS.Control as well.
      conduit.set("OS.TypeFilter", "NCP Server");
      conduit.set("OS.Control", "ServerFromDS");
      conduit.set("OS.CallBack", "handleServerSearch");
      out.write("\n\t\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_OS_inc.jsp"), out, true);
      out.write("\n\t\t\t");
      out.write("</NOBR>\n\t\t\t\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write("<NOBR>\n\t\t\t\t");
      out.write("<INPUT\n\t\t\t\t\t\ttype=\"radio\"\n\t\t\t\t\t\tname=\"ConnectionMode\"\n\t\t\t\t\t\tvalue=\"serverFromName\"\n\t\t\t\t\t\ttabindex=1/>\n\t\t\t\t");
      out.write("<SPAN class=\"mediumtext\">\n\t\t\t\t\t");
      out.print( conduit.string("DSMerge.eMBoxServer.ServerFromNameLabel") );
      out.write("\n\t\t\t\t");
      out.write("</SPAN>\n\t\t\t");
      out.write("</NOBR>\n\t\t\t\n\t\t\t");
      out.write("<BR />\n\t\t\t");
      out.write("<NOBR>\n\t\t\t\t&nbsp;&nbsp;&nbsp;\n\t\t\t\t");
      out.write("<INPUT\n\t\t\t\t\t\ttype=\"text\"\n\t\t\t\t\t\tname=\"ServerFromName\"\n\t\t\t\t\t\tvalue=\"");
      out.print( JSPConduit.toHTML( conduit.var("ServerFromName") ) );
      out.write("\"\n\t\t\t\t\t\tsize=35\n\t\t\t\t\t\tonKeyDown=\"checkRB( 'ConnectionMode', 'serverFromName' )\"/>:");
      out.write("<INPUT\n\t\t\t\t\t\t\ttype=\"text\"\n\t\t\t\t\t\t\tname=\"Port\"\n\t\t\t\t\t\t\tvalue=");
      // A defined Port is echoed back in quotes; otherwise the field defaults to 443. The quotes
      // are written here because the value attribute above is left open without them.
      if (conduit.def("Port")) {
      out.write("\"");
      out.print( JSPConduit.toHTML( conduit.var("Port") ) );
      out.write("\"");
      }else{
      out.write("\"443\"");
      }
      out.write("\n\t\t\t\t\t\t\tsize=\"8\"\n\t\t\t\t\t\t\tmaxlength=\"6\"\n\t\t\t\t\t\t\tonKeyDown=\"checkRB( 'ConnectionMode', 'serverFromName' )\"/>\n\t\t\t");
      out.write("</NOBR>\n\n\n\t\t\t");
      out.write(" \n\t\t\t");
      out.write("<BR />");
      out.write("<BR />\n\t\t\t");
      out.write("<SPAN class=\"formdescriptextml0\">\n\t\t\t\t");
      out.write("<DIV class=\"width400\">\n\t\t\t\t\t");
      out.print( conduit.string("DSMerge.eMBoxServer.Footer") );
      out.write("\n\t\t\t\t");
      out.write("</DIV>\n\t\t\t");
      out.write("</SPAN>\n\t\t\t\n\t\t\t\n\t\t\t");
      out.write(" \n\t\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("DSMerge/DSM_Dumpall_inc.jsp"), out, true);
      out.write("\n\t\t");
      out.write("</FORM>\n\n\n\t\t");
      out.write(" \n\t\t");
      JspRuntimeLibrary.include(request, response, conduit.getPath("dev/OSFooter_inc.jsp"), out, true);
      out.write("\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");
      } catch (Exception e) {
      e.printStackTrace();
      out.write("Exception occured processing JSP page");
      }
      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write(" \n");
    } catch (Throwable t) {
      // Restores the top-level writer, clears whatever is still buffered and then passes the
      // throwable to the page context.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on success and on failure, so the page context goes back to the factory whenever a
      // factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
