/*
 * Renders the DSMerge navigation panel as an HTML page for one request. It takes the request's
 * JSPConduit, stores the panel ID in it, and includes the definitions fragment. It then writes a
 * head built from the common content, style and script includes plus the navigation script, and a
 * body with a button bar and a hidden return form. If "DSMerge.Wizard" is defined the bar holds
 * Back, Next, Close and Start; otherwise it holds Ok and Close. Every button calls
 * handleNavigationPB with its own name in the browser, and its text and image file come from
 * conduit strings.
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

public class DSM_Navigation_jsp extends HttpJspBase {
    static private Vector _jspx_includes;
    
    /**
     * Returns the class-wide static _jspx_includes vector as a List; the same object is shared by
     * every instance of this page.
     */
    public List getIncludes() { return _jspx_includes; }
    
    /**
     * Handles one request: sets the content type, obtains a PageContext, writes the page through
     * its writer, and releases the context in the finally block even when rendering throws.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory factory = null;
        PageContext pageContext = null;
        Object _jspx_page = null;
        Object config       = null;
        Object exception    = null;
        org.apache.jsp.DSM_Navigation_jsp page = this;
        JspWriter _jspx_out = null;

        try {
            factory = JspFactory.getDefaultFactory();
            response.setContentType ("text/html;charset=utf-8");

            // Arguments are: no error page URL, a session is required, an 8192-character output
            // buffer, and autoflush on.
            pageContext = factory.getPageContext            
                          ( this, request, response,
                            null, true, 8192, true
                          );
                                                            
            config      = pageContext.getServletContext();
            config      = pageContext.getServletConfig();
            exception   = pageContext.getSession();
            JspWriter out = pageContext.getOut(); 
            // Copied to a variable declared outside the try so the outer catch can still reach the
            // writer and clear its buffer.
            _jspx_out   = out;
            

      out.write("\n");

	JSPConduit jspConduit = JSPConduit.getJSPConduit( request );

	// Stored before the first include runs, so every included page sees this panel ID in the
	// conduit.
	jspConduit.set( "DSMerge.PanelID", "DSMerge.DSM_Navigation" );

      out.write("\n");
      // The flush flag makes the text written so far go out before the included page runs, which
      // keeps the order of output.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Definitions_inc.jsp"), out, true);
      out.write("\n\n\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");

	// An Exception thrown while writing the markup is printed and a fixed message is appended
	// after whatever was already written. A Throwable that is not an Exception reaches the outer
	// catch instead, which clears the buffer.
	try
	{
      out.write("<HTML>\n\t");
      out.write("<HEAD>\n\t\t");
      out.write("<TITLE>\n\t\t\t");
      out.print( jspConduit.string("DSMerge.Navigation.Title") );
      out.write("\n\t\t");
      out.write("</TITLE>\n\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonContent_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonStyles_inc.jsp"), out, true);
      out.write("\n\t\t");
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_CommonScripts_inc.jsp"), out, true);
      out.write("\n\n\t\t");
      out.write("<SCRIPT language=\"JavaScript\">\n\t\t\t");
      out.write("<!--\n\t\t\t\t");
      out.write("\n\t\t\t\t");
      // The script include is placed inside an HTML comment within the SCRIPT block, so all of its
      // output is treated as JavaScript.
      JspRuntimeLibrary.include(request, response, jspConduit.getPath("DSMerge/DSM_Navigation_js.jsp"), out, true);
      out.write("\n\t\t\t//-->\n\t\t");
      out.write("</SCRIPT>\n\t");
      out.write("</HEAD>\n\n\n\t");
      out.write("<BODY\n\t\t\tTEXT=\"#000000\"\n\t\t\tLINK=\"#000000\"\n\t\t\tVLINK=\"#000000\"\n\t\t\tALINK=\"#000000\"\n\t\t\tbgcolor=\"");
      out.print( jspConduit.string("DSMerge.Common.BackgroundColor") );
      // onLoad runs initializeNavigationPanel() in the browser once the page has loaded.
      out.write("\"\n\t\t\tonLoad=\"initializeNavigationPanel()\">\n\t\t");
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_NavigationForm\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"");
      out.print( jspConduit.var("DSMerge.ActionURL") );
      // onSubmit returns false, so the browser never submits this form on its own; the form only
      // supplies the action URL taken from DSMerge.ActionURL.
      out.write("\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      out.write("<INPUT type=hidden name=\"DSMerge_Hidden_Dummy\" value=\"\"/>\n\n\t\t\t");
      out.write("<DIV class=\"ruleabove\">\n\t\t\t\t");

					// def tests whether the key is defined in the conduit. The branch decides
					// which buttons appear, not how they behave, since each one posts its name to
					// the same handleNavigationPB function.
					if( jspConduit.def( "DSMerge.Wizard" ) )
					{

			      out.write("\n\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'DSMergePB_Back' )\">");
      out.write("<IMG\n\t\t\t\t\t\tname=\"DSMergePB_Back\"\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
      // The src is the modules URL followed by a fixed path and the language string. For example,
      // a modules URL of "/m" and a language of "en" give "/m/DSMerge/images/DSM_BackDis_en.gif".
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/DSM_BackDis_");
      out.print( jspConduit.string("DSMerge.Lang") );
      out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
      out.print( jspConduit.string("DSMerge.Common.Back") );
      out.write("\"\n\t\t\t\t\t\talt=\"");
      out.print( jspConduit.string("DSMerge.Common.Back") );
      out.write("\" />");
      out.write("</A>\n\n\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'DSMergePB_Next' )\">");
      out.write("<IMG\n\t\t\t\t\t\tname=\"DSMergePB_Next\"\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/DSM_NextDis_");
      out.print( jspConduit.string("DSMerge.Lang") );
      out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
      out.print( jspConduit.string("DSMerge.Common.Next") );
      out.write("\"\n\t\t\t\t\t\talt=\"");
      out.print( jspConduit.string("DSMerge.Common.Next") );
      out.write("\" />");
      out.write("</A>\n\n\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'DSMergePB_Close' )\">");
      out.write("<IMG\n\t\t\t\t\t\tname=\"DSMergePB_Close\"\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/DSM_CloseDis_");
      out.print( jspConduit.string("DSMerge.Lang") );
      out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
      out.print( jspConduit.string("DSMerge.Common.Close") );
      out.write("\"\n\t\t\t\t\t\talt=\"");
      out.print( jspConduit.string("DSMerge.Common.Close") );
      out.write("\" />");
      out.write("</A>\n\n\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'DSMergePB_Start' )\">");
      out.write("<IMG\n\t\t\t\t\t\tname=\"DSMergePB_Start\"\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/DSM_StartDis_");
      out.print( jspConduit.string("DSMerge.Lang") );
      out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
      out.print( jspConduit.string("DSMerge.Common.Start") );
      out.write("\"\n\t\t\t\t\t\talt=\"");
      out.print( jspConduit.string("DSMerge.Common.Start") );
      out.write("\" />");
      out.write("</A>\n\n\t\t\t\t");

					}
					else
					{

			      // This branch writes only Ok and Close. Its IMG tags carry no name attribute,
			      // unlike the wizard buttons.
			      out.write("\n\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'DSMergePB_Ok' )\">");
      out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/DSM_Ok_");
      out.print( jspConduit.string("DSMerge.Lang") );
      out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
      out.print( jspConduit.string("DSMerge.Common.Ok") );
      out.write("\"\n\t\t\t\t\t\talt=\"");
      out.print( jspConduit.string("DSMerge.Common.Ok") );
      out.write("\"/>");
      out.write("</A>\n\t\t\t\t\t");
      out.write("<A href=\"javascript:handleNavigationPB( 'DSMergePB_Close' )\">");
      out.write("<IMG\n\t\t\t\t\t\tborder=\"0\"\n\t\t\t\t\t\tsrc=\"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/DSMerge/images/DSM_Close_");
      out.print( jspConduit.string("DSMerge.Lang") );
      out.write(".gif\"\n\t\t\t\t\t\ttitle=\"");
      out.print( jspConduit.string("DSMerge.Common.Close") );
      out.write("\"\n\t\t\t\t\t\talt=\"");
      out.print( jspConduit.string("DSMerge.Common.Close") );
      out.write("\"/>");
      out.write("</A>\n\t\t\t\t");

					}

			      out.write("\n\t\t\t");
      out.write("</DIV>\n\t\t");
      out.write("</FORM>\n\n\n\t\t");
      out.write("\n\t\t");
      // This form targets the frame named "Content" and posts to "webacc" with onComplete=home and
      // taskComplete=true, plus taskId and User.context copied from conduit variables. Its
      // onSubmit returns false, so the form is only sent when script submits it.
      out.write("<FORM\n\t\t\t\tname=\"DSMerge_ReturnForm\"\n\t\t\t\ttarget=\"Content\"\n\t\t\t\tmethod=post\n\t\t\t\taction=\"webacc\"\n\t\t\t\tonSubmit=\"return( false )\">\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"onComplete\"   value=\"home\"               />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"taskComplete\" value=\"true\"               />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"taskId\"       value=\"");
      out.print( jspConduit.var("taskId") );
      out.write("\" />\n\t\t\t");
      out.write("<INPUT type=\"hidden\" name=\"User.context\" value=\"");
      out.print( jspConduit.var("User.context") );
      out.write("\" />\n\t\t");
      out.write("</FORM>\n\t");
      out.write("</BODY>\n");
      out.write("</HTML> ");
	}
	catch( Exception anyErr )
	{
		anyErr.printStackTrace();
		out.write("Exception occured processing JSP page");
	}

      // Written whether or not the inner try succeeded.
      out.write("\n\n\n\n\t\t\t\t\t\t   ");
      out.write("\n");
 
}
catch (Throwable t) {
        JspWriter out = _jspx_out;
        // The buffer is cleared only when one exists, so partial HTML is dropped before
        // handlePageException produces the error output.
        if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
} finally {
        // Runs on every path, so the PageContext is returned to the factory even after an
        // exception.
        if (factory != null) factory.releasePageContext(pageContext);
}
}
}
