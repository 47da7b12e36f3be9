/*
 * Writes a JavaScript program for a server-selection form panel, though the response is labelled
 * text/html. It first emits two default-server variables taken from request attributes and a
 * boolean array with one entry per cached credential. It then emits four functions: one fills the
 * directory-server field from a search, one initialises the form and its banner and navigation
 * frames, one is an empty help stub, and one validates the chosen connection mode when a button is
 * pressed. Every value after the request attributes comes from the per-request JSPConduit, whose
 * variables, including the loop counter, are shared across the whole render.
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

public class DSM_EMBoxServer_js_jsp extends HttpJspBase {


  
    private static Vector _jspx_includes;

    /**
     * Returns the class-wide static include list itself, not a per-instance copy.
     */
    public List getIncludes() {
        return _jspx_includes;
    }

    private static String jsString(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Quotes and backslash would end or break the literal, and angle brackets and
            // ampersand would be read by the HTML parser. Control characters and U+2028/U+2029
            // count as line terminators inside a JavaScript string.
            if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                String hex = Integer.toHexString(c);
                sb.append("\\u").append("0000".substring(hex.length())).append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

  





  /**
   * Streams the whole script in one pass, interleaving fixed text with conduit lookups. Any
   * Throwable is routed to the page-exception handler, and the page context is released in every
   * case.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and writer are created, so the writer
      // encodes the output as UTF-8.
      response.setContentType("text/html;charset=utf-8");
      // The arguments give no error page, session participation, an 8192-character buffer and
      // autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
 
	JSPConduit	jsc; 

 // All later var, def, set, inc, string and getModulesUrl calls go through this conduit, so it
 // must be fetched before any of them.
 jsc = JSPConduit.getJSPConduit(request); 
      out.write('\n');
      out.write("var\tsServerDN_Default  = \"");
      // The "...2" attribute wins when present. For example, with DefaultServerDN2 null and
      // DefaultServerDN "x", the script gets "x". If both are null, the emitted value is the text
      // "null".
      out.print( jsString( (request.getAttribute("DefaultServerDN2")  == null)  ? request.getAttribute("DefaultServerDN" ) : request.getAttribute("DefaultServerDN2")));
      out.write("\";\n");
      out.write("var\tsServerIPA_Default = \"");
      out.print( jsString( (request.getAttribute("DefaultServerIPA2") == null)  ? request.getAttribute("DefaultServerIPA") : request.getAttribute("DefaultServerIPA2")));
      out.write("\";\n");
      out.write('\n');
      out.write('\n');
      out.write("var aCachedServerKnownToIManager = new Array();\n\t");

	   	   // Walks the credentials with counter "ci" stored in the conduit, not in Java. For ci=0
	   	   // the key built is "eMBox.Credential.0.KnownToIManager". "cv" is then the value of the
	   	   // variable that key names, a double lookup.
	   	   jsc.set("ci",  "0");	while (jsc.lt( jsc.var("ci"), jsc.var("eMBox.Credential.Count") )) {	   	   jsc.set("cn", jsc.plus(jsc.plus("eMBox.Credential.", jsc.var("ci")), ".KnownToIManager"));	   	   jsc.set("cv", jsc.var(jsc.var("cn")));   
      out.write("\n\t\taCachedServerKnownToIManager[");
      // The index is printed unescaped, while the looked-up value goes through jsString.
      out.print( jsc.var("ci") );
      // The emitted comparison with "true" makes an entry true only when the stored value is
      // exactly that string.
      out.write("] = (\"true\" == \"");
      out.print( jsString( jsc.var("cv") ) );
      out.write("\");\n\t\t");
	       	   
		   	   // Advancing the counter here is the only thing that ends the while loop.
		   	   jsc.inc("ci");	}      out.write("\n");
      out.write("function handleServerSearch(\n	oWidget,\t");
      out.write('\n');
      out.write("	sServer)\t");
      out.write('\n');
      out.write("{\n\t");
      out.write('\n');
      // The emitted functions use a with block on the main form, so bare names such as
      // ServerFromDS resolve to form fields.
      out.write("	with (getMainDSMergeForm())\n");
      out.write("	{\n\t\t");
      out.write('\n');
      out.write("		checkRB( \"ConnectionMode\", \"serverFromDS\" );\n");
      out.write('\n');
      out.write("		");
      out.write('\n');
      out.write("		ServerFromDS.value = sServer;\n");
      out.write("		ServerFromDS.select();\n");
      out.write("		ServerFromDS.focus();\n");
      out.write("	} ");
      out.write("\n} ");
      out.write("\nfunction setFocusAndInitializeForm()\n");
      out.write("{\n	");
      out.write('\n');
      out.write("	with (getMainDSMergeForm())\n");
      out.write("	{\n");
      out.write("		var	aCaptionData;\n");
      out.write("		var	oNavData;\n");
      out.write("		var	sServer;\n");
      out.write('\n');
      out.write('\n');
      out.write("		");
      out.write('\n');
      out.write("		initializePanel_Common();\n");
      out.write('\n');
      out.write("		");
      out.write('\n');
      out.write("		parent.window.bDSMerge_iManagerAuthenticated = true;\n");
      out.write('\n');
      out.write('\n');
      out.write("		");
      out.write('\n');
      // Defaults are written only into empty fields, so values already entered survive
      // re-initialisation.
      out.write("		sServer = ServerFromDS.value;\n");
      out.write("		if (!(hasString( sServer )))\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      out.write("			ServerFromDS.value = sServerDN_Default;\n");
      out.write("		} \n");
      out.write("		sServer = ServerFromName.value;\n");
      out.write("		if (!(hasString( sServer )))\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      out.write("			ServerFromName.value = sServerIPA_Default;\n");
      out.write("		} \n");
      out.write("		ServerFromCache.selectedIndex =\n");
      out.write("			");
 // A defined default credential is printed raw as the selected index expression. Otherwise the
 // last cache option is selected.
 if (jsc.def("eMBox.Credential.Default")) {					
		      out.write("\n				  ");
      out.print( jsc.var("eMBox.Credential.Default") );
      out.write(";\n			");
		    } else {									
		      out.write("(ServerFromCache.options.length - 1);\n			");
		    }									
 	// Sets the count to "0" when undefined, so the next comparison treats "no credentials" the
 	// same as zero.
 	if (!jsc.def("eMBox.Credential.Count")) jsc.set("eMBox.Credential.Count", "0"); 
       // With no cached credentials, focus goes to the directory field if it has a value,
       // otherwise to the name field. With any credentials, the cache radio button is chosen.
       if ("0".equals(jsc.var("eMBox.Credential.Count"))) { 
      out.write("\n			if (hasString( ServerFromDS.value ))\n");
      out.write("			{\n");
      out.write("				checkRB( \"ConnectionMode\", \"serverFromDS\" );\n");
      out.write("			    ServerFromDS.select();\n");
      out.write("				ServerFromDS.focus();\n");
      out.write("			} \n");
      out.write('\n');
      out.write("			else\n");
      out.write("			{\n");
      out.write("				checkRB( \"ConnectionMode\", \"serverFromName\" );\n");
      out.write("				ServerFromName.select();\n");
      out.write("				ServerFromName.focus();\n");
      out.write("			} ");
       } else { 
      out.write("\n			checkRB( \"ConnectionMode\", \"serverFromCache\" );\n");
      out.write("			ServerFromCache.focus();\n");
      out.write("		");
       } 
      out.write('\n');
      out.write("		aCaptionData = new Array();\n");
      out.write("		aCaptionData[\"DSMerge_Banner_Text\"] =\n");
      out.write("			");
      // The mode is checked in the order rename, merge, graft, then a fallback message. The same
      // order is repeated for the header item text.
      if (jsc.def("DSMerge.RenameTree")) { 
      out.write(" \"");
      out.print( jsc.string("DSMerge.RenameTree.Title"   ));
      out.write("\";\n");
      out.write("			");
      } else if (jsc.def("DSMerge.Merge"))      { 
      out.write("\"");
      out.print( jsc.string("DSMerge.MergeTrees.Title"   ));
      out.write("\";\n");
      out.write("			");
      } else if (jsc.def("DSMerge.Graft"))      { 
      out.write("\"");
      out.print( jsc.string("DSMerge.GraftTrees.Title"   ));
      out.write("\";\n");
      out.write("			");
      } else                                    { 
      out.write("                     \"");
      out.print( jsc.string("DSMerge.InternalError.UnknownDSMergeMode"));
      out.write("\";\n");
      out.write("			");
      } 
      out.write("\n");
      out.write("		aCaptionData[\"DSMerge_Header_Size\"]     = 1;\n");
      out.write("		aCaptionData[\"DSMerge_Header_Big_0\"]    = true;\n");
      out.write("		aCaptionData[\"DSMerge_Header_Bold_0\"]   = true;\n");
      out.write("		aCaptionData[\"DSMerge_Header_Icon_0\"]   = \"");
      // The icon path is built by appending a fixed relative path to the conduit's modules URL.
      out.print( jsc.getModulesUrl() );
      out.write("/DSMerge/images/DSM_SnapinIcon.gif\";\n");
      out.write("		aCaptionData[\"DSMerge_Header_Item_0\"]   =\n");
      out.write("			");
      if (jsc.def("DSMerge.RenameTree")) { 
      out.write(" \"");
      out.print( jsc.string("DSMerge.RenameTree.Item"    ));
      out.write("\";\n");
      out.write("			");
      } else if (jsc.def("DSMerge.Merge"))      { 
      out.write("\"");
      out.print( jsc.string("DSMerge.MergeTrees.Item"    ));
      out.write("\";\n");
      out.write("			");
      } else if (jsc.def("DSMerge.Graft"))      { 
      out.write("\"");
      out.print( jsc.string("DSMerge.GraftTrees.Item"    ));
      out.write("\";\n");
      out.write("			");
      } else                                    { 
      out.write("                     \"");
      out.print( jsc.string("DSMerge.InternalError.UnknownDSMergeMode"));
      out.write("\";\n");
      out.write("			");
      } 
      out.write("\n");
      // The banner frame gets the caption data, and the navigation frame is told to keep Finish
      // disabled on this panel.
      out.write("		parent.window.DSMerge_BannerFrame.updateCaption( aCaptionData );\n");
      out.write('\n');
      out.write("		");
      out.write('\n');
      out.write("		oNavData               = new Object();\n");
      out.write("		oNavData.disableFinish = true;\n");
      out.write("		parent.window.DSMerge_NavigationFrame.updateNavigation( oNavData );\n");
      out.write("	} ");
      out.write("\n} ");
      // Emits a help function with an empty body.
      out.write("\nfunction showHelp()\n");
      out.write("{\n");
      out.write("	");
      out.write('\n');
      out.write("} ");
      out.write("\nfunction validateForm_PerPanel()\n");
      out.write("{\n");
      out.write("	");
      out.write('\n');
      out.write("	with (getMainDSMergeForm())\n");
      out.write("	{\n");
      out.write("		var	bIMS;\n");
      out.write("		var	iSI;\n");
      out.write("		var	sPB;\n");
      out.write("		var	sPort;\n");
      out.write("		var	sRB;\n");
      out.write("		var	sServer;\n");
      out.write('\n');
      out.write('\n');
      out.write("		");
      out.write('\n');
      // Back and Close pass without checks, Finish is refused, and any button other than Next
      // triggers an internal-error alert.
      out.write("		sPB = getPBClicked();\n");
      out.write("		if ((\"DSMergePB_Back\"  == sPB) ||\n");
      out.write("			(\"DSMergePB_Close\" == sPB))\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      out.write("			return( true );\n");
      out.write("		} \n");
      out.write("		if (\"DSMergePB_Finish\" == sPB)\n");
      out.write("		{\n");
      out.write("			return( false );\n");
      out.write("		} \n");
      out.write("		if (\"DSMergePB_Next\" != sPB)\n");
      out.write("		{\n");
      out.write("			alert( \"");
      out.print( jsc.string("DSMerge.InternalError.UnknownPB") );
      out.write("\" );\n");
      out.write("			return( false );\n");
      out.write("		} \n");
      out.write("		sRB = getRBSelected( \"ConnectionMode\" );\n");
      out.write("		if (\"serverFromDS\" == sRB)\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      out.write("			sServer = ServerFromDS.value;\n");
      out.write("			if (!(hasString( sServer )))\n");
      out.write("			{\n");
      out.write("				");
      out.write('\n');
      out.write("				alert( \"");
      out.print( jsc.string("DSMerge.Error.NoServerDN" ));
      out.write("\" );\n");
      out.write("				ServerFromDS.focus();\n");
      out.write("				return( false );\n");
      out.write("			} \n");
      // The chained assignment sets both the window flag and the hidden field to true.
      out.write("			parent.window.bDSMerge_iManagerAuthenticated =\n");
      out.write("			DSMerge_Hidden_iManagerServer.value          = true;\n");
      out.write('\n');
      out.write('\n');
      out.write("			");
      out.write('\n');
      out.write("			return( true );\n");
      out.write("		} \n");
      out.write("		if (\"serverFromCache\" == sRB)\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      // The selected index is posted in a hidden field and also indexes the array emitted earlier,
      // so cache option order must match credential numbering.
      out.write("			iSI                                        = ServerFromCache.selectedIndex;\n");
      out.write("			DSMerge_Hidden_CachedCredentialIndex.value = iSI;\n");
      out.write('\n');
      out.write("			");
      out.write('\n');
      out.write("			bIMS                                         =  aCachedServerKnownToIManager[iSI];\n");
      out.write("			parent.window.bDSMerge_iManagerAuthenticated =  bIMS;\n");
      out.write("			DSMerge_Hidden_iManagerServer.value          = (bIMS ? \"true\" : \"false\");\n");
      out.write('\n');
      out.write("			");
      out.write('\n');
      out.write("			return( true );\n");
      out.write("		} \n");
      out.write("		if (\"serverFromName\" != sRB)\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      out.write("			alert( \"");
      out.print( jsc.string("DSMerge.InternalError.UnknownRB") );
      out.write("\" );\n");
      out.write("			return( false );\n");
      out.write("		} \n");
      // An empty port defaults to "443", and that value is written back into the Port field before
      // returning.
      out.write("		sPort = Port.value;\n");
      out.write("		if (!(hasString( sPort )))\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      out.write("			sPort = \"443\";\n");
      out.write("		} \n");
      out.write("		sServer = ServerFromName.value;\n");
      out.write("		if (!(hasString( sServer )))\n");
      out.write("		{\n");
      out.write("			");
      out.write('\n');
      out.write("			alert( \"");
      out.print( jsc.string("DSMerge.Error.NoServerName" ));
      out.write("\" );\n");
      out.write("			ServerFromName.focus();\n");
      out.write("			return( false );\n");
      out.write("		} \n");
      // The server is flagged when it matches the default address case-insensitively. Otherwise it
      // is compared with the third element returned by parseLogin, called with the current user's
      // name and full name.
      out.write("		bIMS =\n");
      out.write("			(String( sServer            ).toLowerCase() ==\n");
      out.write("			 String( sServerIPA_Default ).toLowerCase());\n");
      out.write('\n');
      out.write("		if (!bIMS)\n");
      out.write("		{\n");
      out.write("			var ap;\n");
      out.write('\n');
      out.write('\n');
      out.write("			ap   = parseLogin( \"");
      out.print( jsString( jsc.var("User.name"    )));
      out.write("\", \"");
      out.print( jsString( jsc.var("User.fullName")));
      out.write("\" );\n");
      out.write("			bIMS =\n");
      out.write("				(String( sServer ).toLowerCase() ==\n");
      out.write("				 String( ap[2]   ).toLowerCase());\n");
      out.write("		} \n");
      out.write('\n');
      out.write("		parent.window.bDSMerge_iManagerAuthenticated =  bIMS;\n");
      out.write("		DSMerge_Hidden_iManagerServer.value          = (bIMS ? \"true\" : \"false\");\n");
      out.write('\n');
      out.write('\n');
      out.write("		");
      out.write('\n');
      out.write("		Port.value = sPort;\n");
      out.write('\n');
      out.write('\n');
      out.write("		");
      out.write('\n');
      out.write("		return( true );\n");
      out.write("	} ");
      out.write("\n} ");
      out.write('\n');
      return;
    } catch (Throwable t) {
      // Buffered output is discarded before handing the Throwable to the page context, so a
      // partial script is not mixed with the error response.
      if (_jspx_out != null && _jspx_out.getBufferSize() != 0)
        _jspx_out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
      return;
    } finally {
      // Runs on success and failure alike, returning the page context to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
