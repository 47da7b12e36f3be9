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
      JSPConduit tree = JSPConduit.getJSPConduit(request);

	tree.stringTable( "templates.DSM_Resources" );
	tree.stringTable( "BaseResources" );
	tree.stringTable( "DevResources" );
	tree.stringTable( "FwResources" );
	
	if (tree.var( "null" ).equals( tree.string( "DSMerge.Lang" ) ))
	{
		tree.stringTable( "templates.DSM_Resources_en" );
	}

	tree.set( "DSMerge.BrowserIsIE",        			"true" );
	tree.set( "DSMerge.BrowserIsIE4",       			"false" );
	tree.set( "DSMerge.BrowserIsIE5",       			"true" );
	tree.set( "DSMerge.BrowserIsNetscape",  			"false" );
	tree.set( "DSMerge.BrowserIsNetscape4", 			"false" );
	tree.set( "DSMerge.BrowserIsNetscape6", 			"false" );
	tree.set( "DSMerge.DivTag",             			"DIV" );

	if ("MSIE".equals( tree.var( "Browser.name" ) ))
	{
		/* Internet Explorer */
	
		if ("4".equals( tree.var( "Browser.mjrVer" ) ))
		{
			tree.set( "DSMerge.BrowserIsIE4", "true" );
			tree.set( "DSMerge.BrowserIsIE5", "false" );
		}	
	}
	else
	{
		if ("NSN".equals( tree.var( "Browser.name" ) )
		||  "MOZILLA".equals( tree.var( "Browser.name" ) ))
		{ 
			/* Netscape/Mozilla */
	
			tree.set( "DSMerge.BrowserIsIE",  "false" );
			tree.set( "DSMerge.BrowserIsIE4", "false" );
			tree.set( "DSMerge.BrowserIsIE5", "false" );
			
			tree.set( "DSMerge.BrowserIsNetscape", "true" );
			if ("4".equals( tree.var( "Browser.mjrVer" ) ))
			{
				tree.set( "DSMerge.BrowserIsNetscape4", "true" );
				tree.set( "DSMerge.DivTag",             "LAYER" );
			}	
			else
			{
				if ("5".equals( tree.var( "Browser.mjrVer" ) )
				||  tree.gt( tree.var( "Browser.mjrVer" ), "5" ))
				{
					tree.set( "DSMerge.BrowserIsNetscape6", "true" );
				}
			}
		}
		else
		{ 
			/* Unknown Browser */
	
			tree.set( "DSMerge.BrowserIsIE", "false" );
			tree.set( "DSMerge.BrowserIsIE5", "false" );
		}
	} 
	
	tree.set( "DSMerge.ActionURL", 
						tree.plus(
							tree.plus( 
							tree.plus( 
							tree.plus( 
							tree.plus( 
								"webacc?taskId=",
								tree.var( "taskId" ) ),
								"&User.context=" ),
								tree.var( "User.context" ) ),
								"&DSMerge.PanelIDFromAction=" ),
								tree.var( "DSMerge.PanelID" ) ));
								
	tree.set( "DSMerge.BannerURL", 
						tree.plus(
						tree.plus( 
						"webacc?User.context=",
						tree.var( "User.context" ) ),
						"&taskId=DSMerge.DSMergeRPC&merge=DSMerge.DSM_Banner" ));
						
	tree.set( "DSMerge.ContentURL.Base", 
						tree.plus(
						tree.plus( 
						tree.plus( 
						"webacc?User.context=",
						tree.var( "User.context" ) ),
						"&taskId=" ),
						tree.var( "taskId" ) ));

	tree.set( "DSMerge.EmptyURL",
						tree.plus(
						tree.plus( 
						tree.plus( 
						tree.plus( 
						"webacc?User.context=",
						tree.var( "User.context" ) ),
						"&taskId=" ),
						tree.var( "taskId" ) ),
						"&merge=DSMerge.DSM_Empty" ));

	tree.set( "DSMerge.NavURL",
						tree.plus(
						tree.plus( 
						"webacc?User.context=",
						tree.var( "User.context" ) ),
						"&taskId=DSMerge.DSMergeRPC&merge=DSMerge.DSM_Navigation&DSMerge.Wizard=true" ));
						
	if (!(tree.def( "DSMerge.MergeFile" )))
	{
		tree.set( "DSMerge.MergeFile", "DSMerge.DSM_EMBoxServer" );
	}
	
	tree.set( "DSMerge.ContentURL",
						tree.plus(
						tree.plus( 
						tree.var( "DSMerge.ContentURL.Base" ), 
						"&merge=" ),
						tree.var( "DSMerge.MergeFile" )));
						
	tree.set( "DSMerge.ActivityStyles.Action",          "ActionPanel" );
	tree.set( "DSMerge.ActivityStyles.Activity.Size",   tree.var( "null" ) );
	tree.set( "DSMerge.ActivityStyles.Activity.Base",   "ActivityPanel_" );
	tree.set( "DSMerge.ActivityStyles.Activity.Index",  tree.var( "null" ) );
	tree.set( "DSMerge.ActivityStyles.Activity.Status", tree.var( "null" ) );
	tree.set( "DSMerge.ActivityStyles.Activity.String", tree.var( "null" ) );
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
