/*
 * Fills JSPConduit variables rather than writing markup, and writes only whitespace. It loads
 * resource string tables, sets the DSMerge.Browser* flags and DSMerge.DivTag from Browser.name and
 * Browser.mjrVer, and stores several webacc URLs built from User.context and taskId. Defaults are
 * set first and branches override them, and DSMerge.ContentURL is built last from values set
 * earlier, so the order of the set calls matters.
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

public class DSM_Definitions_inc_jsp extends HttpJspBase
{
    private static Vector _jspx_includes;

    public List getIncludes()
    {
        return _jspx_includes;
    }

    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
        throws IOException, ServletException
    {
        JspFactory jspFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        try {
            jspFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            pageContext = jspFactory.getPageContext(this, request, response,
					null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      out.write("\n");
      JSPConduit jspConduit = JSPConduit.getJSPConduit(request);

	jspConduit.stringTable( "templates.DSM_Resources" );
	jspConduit.stringTable( "BaseResources" );
	jspConduit.stringTable( "DevResources" );
	jspConduit.stringTable( "FwResources" );
	
	// When the DSMerge.Lang string resolves to the same value as the variable named null, the _en
	// table is loaded on top of the four above.
	if (jspConduit.var( "null" ).equals( jspConduit.string( "DSMerge.Lang" ) ))
	{
		jspConduit.stringTable( "templates.DSM_Resources_en" );
	}

	// The defaults assume BrowserIsIE and BrowserIsIE5 with a DIV tag, and the branches below
	// change only the flags that differ. For Browser.name MSIE and Browser.mjrVer 4 the result is
	// IE and IE4 true, IE5 false.
	jspConduit.set( "DSMerge.BrowserIsIE",        			"true" );
	jspConduit.set( "DSMerge.BrowserIsIE4",       			"false" );
	jspConduit.set( "DSMerge.BrowserIsIE5",       			"true" );
	jspConduit.set( "DSMerge.BrowserIsNetscape",  			"false" );
	jspConduit.set( "DSMerge.BrowserIsNetscape4", 			"false" );
	jspConduit.set( "DSMerge.BrowserIsNetscape6", 			"false" );
	jspConduit.set( "DSMerge.DivTag",             			"DIV" );

	if ("MSIE".equals( jspConduit.var( "Browser.name" ) ))
	{
		/* Internet Explorer */
	
		if ("4".equals( jspConduit.var( "Browser.mjrVer" ) ))
		{
			jspConduit.set( "DSMerge.BrowserIsIE4", "true" );
			jspConduit.set( "DSMerge.BrowserIsIE5", "false" );
		}	
	}
	else
	{
		// Both NSN and MOZILLA take this branch, which clears every IE flag and sets
		// BrowserIsNetscape before it looks at the major version.
		if ("NSN".equals( jspConduit.var( "Browser.name" ) )
		||  "MOZILLA".equals( jspConduit.var( "Browser.name" ) ))
		{ 
			/* Netscape/Mozilla */
	
			jspConduit.set( "DSMerge.BrowserIsIE",  "false" );
			jspConduit.set( "DSMerge.BrowserIsIE4", "false" );
			jspConduit.set( "DSMerge.BrowserIsIE5", "false" );
			
			jspConduit.set( "DSMerge.BrowserIsNetscape", "true" );
			if ("4".equals( jspConduit.var( "Browser.mjrVer" ) ))
			{
				jspConduit.set( "DSMerge.BrowserIsNetscape4", "true" );
				// Version 4 here is the only case where DivTag becomes LAYER; every other outcome
				// keeps DIV.
				jspConduit.set( "DSMerge.DivTag",             "LAYER" );
			}	
			else
			{
				// Version 5, or a value that gt reports as above 5, sets BrowserIsNetscape6. Any
				// other value, such as 3, leaves only BrowserIsNetscape true.
				if ("5".equals( jspConduit.var( "Browser.mjrVer" ) )
				||  jspConduit.gt( jspConduit.var( "Browser.mjrVer" ), "5" ))
				{
					jspConduit.set( "DSMerge.BrowserIsNetscape6", "true" );
				}
			}
		}
		else
		{ 
			/* Unknown Browser */
	
			jspConduit.set( "DSMerge.BrowserIsIE", "false" );
			// With an unrecognized name every browser flag ends up false, since the Netscape flags
			// already defaulted to false.
			jspConduit.set( "DSMerge.BrowserIsIE5", "false" );
		}
	} 
	
	// The nested plus calls join innermost first: with taskId T, User.context C and
	// DSMerge.PanelID P this yields webacc?taskId=T&User.context=C&DSMerge.PanelIDFromAction=P.
	jspConduit.set( "DSMerge.ActionURL", 
						jspConduit.plus(
							jspConduit.plus( 
							jspConduit.plus( 
							jspConduit.plus( 
							jspConduit.plus( 
								"webacc?taskId=",
								jspConduit.var( "taskId" ) ),
								"&User.context=" ),
								jspConduit.var( "User.context" ) ),
								"&DSMerge.PanelIDFromAction=" ),
								jspConduit.var( "DSMerge.PanelID" ) ));
								
	// Unlike the action URL, the banner and navigation URLs use the fixed task DSMerge.DSMergeRPC
	// instead of the taskId variable.
	jspConduit.set( "DSMerge.BannerURL", 
						jspConduit.plus(
						jspConduit.plus( 
						"webacc?User.context=",
						jspConduit.var( "User.context" ) ),
						"&taskId=DSMerge.DSMergeRPC&merge=DSMerge.DSM_Banner" ));
						
	// The base must be stored before DSMerge.ContentURL is built below, because that step reads it
	// back with var.
	jspConduit.set( "DSMerge.ContentURL.Base", 
						jspConduit.plus(
						jspConduit.plus( 
						jspConduit.plus( 
						"webacc?User.context=",
						jspConduit.var( "User.context" ) ),
						"&taskId=" ),
						jspConduit.var( "taskId" ) ));

	jspConduit.set( "DSMerge.EmptyURL",
						jspConduit.plus(
						jspConduit.plus( 
						jspConduit.plus( 
						jspConduit.plus( 
						"webacc?User.context=",
						jspConduit.var( "User.context" ) ),
						"&taskId=" ),
						jspConduit.var( "taskId" ) ),
						"&merge=DSMerge.DSM_Empty" ));

	jspConduit.set( "DSMerge.NavURL",
						jspConduit.plus(
						jspConduit.plus( 
						"webacc?User.context=",
						jspConduit.var( "User.context" ) ),
						"&taskId=DSMerge.DSMergeRPC&merge=DSMerge.DSM_Navigation&DSMerge.Wizard=true" ));
						
	// A merge file that is already defined is kept; only an undefined one falls back to
	// DSMerge.DSM_EMBoxServer, and this must happen before ContentURL reads it.
	if (!(jspConduit.def( "DSMerge.MergeFile" )))
	{
		jspConduit.set( "DSMerge.MergeFile", "DSMerge.DSM_EMBoxServer" );
	}
	
	// With User.context C, taskId T and the default merge file this gives
	// webacc?User.context=C&taskId=T&merge=DSMerge.DSM_EMBoxServer.
	jspConduit.set( "DSMerge.ContentURL",
						jspConduit.plus(
						jspConduit.plus( 
						jspConduit.var( "DSMerge.ContentURL.Base" ), 
						"&merge=" ),
						jspConduit.var( "DSMerge.MergeFile" )));
						
	// Action and Base get fixed names, while Size, Index, Status and String are reset to the value
	// of the variable named null.
	jspConduit.set( "DSMerge.ActivityStyles.Action",          "ActionPanel" );
	jspConduit.set( "DSMerge.ActivityStyles.Activity.Size",   jspConduit.var( "null" ) );
	jspConduit.set( "DSMerge.ActivityStyles.Activity.Base",   "ActivityPanel_" );
	jspConduit.set( "DSMerge.ActivityStyles.Activity.Index",  jspConduit.var( "null" ) );
	jspConduit.set( "DSMerge.ActivityStyles.Activity.Status", jspConduit.var( "null" ) );
	jspConduit.set( "DSMerge.ActivityStyles.Activity.String", jspConduit.var( "null" ) );
	      out.write("\n");
        } catch (Throwable e) {
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(e);
        } finally {
            if (jspFactory != null) jspFactory.releasePageContext(pageContext);
        }
    }
}
