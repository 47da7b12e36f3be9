/*
 * Writes a JavaScript helper library as the response body, with a few parts chosen or filled in
 * per request from a JSPConduit taken from the request. Conduit flags decide which code goes into
 * getDSMergeForm_Impl and onKeyDown_Accelerator, and conduit values supply a layer name, the help
 * URL and the help window settings. _jspService gets a page context from the default JspFactory,
 * writes the script text in a fixed order, and on any Throwable clears the buffer and passes the
 * error to the page context, releasing it in finally. The script locates the DSMerge forms across
 * frames, reads and sets radio buttons and hidden push-button fields, and submits the main form.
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
 * Page servlet whose request handling is all in _jspService; getIncludes exposes the class-wide
 * include list.
 */
public class DSM_Util_js_jsp extends HttpJspBase
{
	/**
	 * Returns the static field itself, so every caller and every instance sees the same Vector.
	 */
	public List getIncludes()
	{
		return( _jspx_includes);
	}


	/**
	 * Static, so one value is shared by all instances and all requests.
	 */
	private static Vector _jspx_includes;


	/**
	 * Each request gets its own page context and writer, and the whole script is written into the
	 * writer in order. The only Java-side branching is the two conduit flag tests, so the rest of
	 * the output is identical for every request.
	 */
	public void _jspService(
		HttpServletRequest     request,
		HttpServletResponse    response)
		throws IOException,
			ServletException
	{
		// Every local starts as null so the catch and finally blocks can tell how far setup got
		// before a failure.
		JspFactory		_jspxFactory	= null;
		PageContext		pageContext		= null;
		Object			page			= null;
		Object			config			= null;
		Object			application		= null;
		Object			session			= null;
		DSM_Util_js_jsp	_jspx_this		= this;
		JspWriter		out				= null;


		try
		{
			_jspxFactory =
				JspFactory.getDefaultFactory( );
			// Sets the type and UTF-8 charset before the writer exists, because headers can no
			// longer change once buffered output is flushed.
			response.setContentType(
				"text/html;charset=utf-8" );
			// No error page, a session is required and is created if absent, and there is an
			// 8192-character buffer that flushes itself when full. Output beyond one buffer may
			// therefore already be sent before a later failure.
			pageContext =
				_jspxFactory.getPageContext(
					this,
					request,
					response,
					/*errorPageURL*/ null,
					/*needsSession*/ true,
					/*bufferSize*/ 8192,
					/*autoFlush*/ true );
			application =
				pageContext.getServletContext(						);
			config		=
				pageContext.getServletConfig(							);
			session		=
				pageContext.getSession(								);
			// All script text goes through this buffered writer.
			out			=
				pageContext.getOut(									);




			JSPConduit	jspConduit;

			out.write( "\n"							);

			// The conduit is fetched once, before any script text that depends on it, and is
			// reused by the browser branches and the help settings.
			jspConduit =
				JSPConduit.getJSPConduit(
					request );

			// canEnter is true for anchors and push buttons as judged by isAnchor and isPB. The
			// accelerator uses it for key code 8's sibling case, code 13, to decide whether to
			// fall back to the default button.
			out.write( "\nfunction canEnter(\n\t" );
			out.write( "e" );
			out.write( ")\t" );
			out.write( "\n{\n\t" );
			out.write( "\n\treturn( isAnchor( e ) || isPB( e ) );\n} " );
			// canType rejects null, disabled or read-only elements, then accepts only the file,
			// text, textarea and password types. A read-only text input gives false, and so does a
			// checkbox.
			out.write( "\nfunction canType(\n\t" );
			out.write( "e" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "sT" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\tif ((null == e) || e.disabled || e.readOnly)\n\t{\n\t\t" );
			out.write( "\n\t\treturn( false );\n\t} " );
			out.write( "\n\tsT = e.type;\n\treturn(\n\t\t(\"file\"     == e.type) ||\n\t\t(\"text\"     == e.type) ||\n\t\t(\"textarea\" == e.type) ||\n\t\t(\"password\" == e.type));\n} " );
			// centeredWindowInfo first clamps the requested size to the screen, then returns cx,
			// cy and a top-left x, y that centre it. On a 1024x768 screen, 800x600 gives x=112,
			// y=84. A 1200-wide request clamps to 1024 and gives x=0.
			out.write( "\nfunction centeredWindowInfo(\n\t" );
			out.write( "cx" );
			out.write( "," );
			out.write( "\t\n\t" );
			out.write( "cy" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "oReply" );
			out.write( ";\n\tvar\t" );
			out.write( "wsh" );
			out.write( ";\n\tvar\t" );
			out.write( "wsw" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "wsh" );
			out.write( " = window.screen.height; if (" );
			out.write( "cy" );
			out.write( " > " );
			out.write( "wsh" );
			out.write( ") " );
			out.write( "cy" );
			out.write( " = " );
			out.write( "wsh" );
			out.write( ";\n\t" );
			out.write( "wsw" );
			out.write( " = window.screen.width;  if (" );
			out.write( "cx" );
			out.write( " > " );
			out.write( "wsw" );
			out.write( ") " );
			out.write( "cx" );
			out.write( " = " );
			out.write( "wsw" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "oReply" );
			out.write( " = new Object();\n\n\t" );
			out.write( "\n\t" );
			out.write( "oReply" );
			out.write( ".cx = " );
			out.write( "cx" );
			out.write( ";\n\t" );
			out.write( "oReply" );
			out.write( ".cy = " );
			out.write( "cy" );
			out.write( ";\n\t" );
			out.write( "oReply" );
			out.write( ".x  = ((" );
			out.write( "wsw" );
			out.write( " - " );
			out.write( "cx" );
			out.write( ") / 2);\n\t" );
			out.write( "oReply" );
			out.write( ".y  = ((" );
			out.write( "wsh" );
			out.write( " - " );
			out.write( "cy" );
			out.write( ") / 2);\n\n\t" );
			out.write( "\n\treturn( " );
			out.write( "oReply" );
			out.write( " );\n} " );
			// checkRB scans the main form for the first element whose name and value both match,
			// checks it and stops. With no match, nothing changes. The with block makes elements
			// refer to that form's element list.
			out.write( "\nfunction checkRB(\n\t" );
			out.write( "sRB" );
			out.write( "," );
			out.write( "\t\t\n\t" );
			out.write( "sRBValue" );
			out.write( ")\t" );
			out.write( "\n{\n\t" );
			out.write( "\n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\t" );
			out.write( "i" );
			out.write( ";\n\n\n\t\t" );
			out.write( "\n\t\tfor (" );
			out.write( "i" );
			out.write( " = 0; " );
			out.write( "i" );
			out.write( " " );
			out.write( "< elements.length; " );
			out.write( "i" );
			out.write( " += 1)\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\tif ((elements[" );
			out.write( "i" );
			out.write( "].name  == " );
			out.write( "sRB" );
			out.write( ") &&\n\t\t\t\t(elements[" );
			out.write( "i" );
			out.write( "].value == " );
			out.write( "sRBValue" );
			out.write( "))\n\t\t\t{\n\t\t\t\t" );
			out.write( "\n\t\t\t\telements[" );
			out.write( "i" );
			out.write( "].checked = true;\n\t\t\t\tbreak;\n\t\t\t} " );
			out.write( "\n\t\t} " );
			out.write( "\n\t} " );
			out.write( "\n} " );
			// Each getter passes a fixed form name. These names must match the literal comparisons
			// in getDSMergeForm_Impl exactly, or the getter returns null.
			out.write( "\nfunction getBannerDSMergeForm()     {return( getDSMergeForm_Impl( \"DSMerge_BannerForm\"     ));}\nfunction getMainDSMergeForm()       {return( getDSMergeForm_Impl( \"DSMerge_MainForm\"       ));}\nfunction getNavigationDSMergeForm() {return( getDSMergeForm_Impl( \"DSMerge_NavigationForm\" ));}\nfunction getQuestionDSMergeForm()   {return( getDSMergeForm_Impl( \"DSMerge_QuestionForm\"   ));}\nfunction getReturnDSMergeForm()     {return( getDSMergeForm_Impl( \"DSMerge_ReturnForm\"     ));}\n\n\n\n" );
			// getDSMergeForm_Impl returns null for a null or empty name and for an unknown name.
			// For a known form it tries the current document, then a named frame of this window,
			// then the same frame of the parent, and the first defined one wins. Main and Question
			// live in the content frame, Navigation and Return in the navigation frame, and Banner
			// in the banner frame.
			out.write( "\nfunction getDSMergeForm_Impl(\n\t" );
			out.write( "sForm" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "oReply" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "oReply" );
			out.write( " = null;\n\tif (hasString( " );
			out.write( "sForm" );
			out.write( " ))\n\t{\n\t\t" );
			out.write( "\n\t\tif (\"DSMerge_BannerForm\" == " );
			out.write( "sForm" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\tif      (isDefined(      document.DSMerge_BannerForm  )) " );
			out.write( "oReply" );
			out.write( " =                                 document.DSMerge_BannerForm;\n\t\t\telse if (isDefined(        window.DSMerge_BannerFrame )) " );
			out.write( "oReply" );
			out.write( " =        window.DSMerge_BannerFrame.document.DSMerge_BannerForm;\n\t\t\telse if (isDefined( parent.window.DSMerge_BannerFrame )) " );
			out.write( "oReply" );
			out.write( " = parent.window.DSMerge_BannerFrame.document.DSMerge_BannerForm;\n\t\t} " );
			out.write( "\n\t\telse if (\"DSMerge_MainForm\" == " );
			out.write( "sForm" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\tif      (isDefined(      document.DSMerge_MainForm     )) " );
			out.write( "oReply" );
			out.write( " =                                  document.DSMerge_MainForm;\n\t\t\telse if (isDefined(        window.DSMerge_ContentFrame )) " );
			out.write( "oReply" );
			out.write( " =        window.DSMerge_ContentFrame.document.DSMerge_MainForm;\n\t\t\telse if (isDefined( parent.window.DSMerge_ContentFrame )) " );
			out.write( "oReply" );
			out.write( " = parent.window.DSMerge_ContentFrame.document.DSMerge_MainForm;\n\n\n\t\t\t" );

				// Netscape 4 keeps the main form inside a layer.
				if ("true".equals( jspConduit.var( "DSMerge.BrowserIsNetscape4"										)))
				{
			// This fallback is written only when the DSMerge.BrowserIsNetscape4 value equals
			// "true" exactly; equals also gives false when var returns null. The form is then read
			// from the layer named by DSMerge.ActivityStyles.Action, and print writes the text
			// null if that value is null.
			out.write( "\n\t\t\t\tif (null == " );
			out.write( "oReply" );
			out.write( ")\n\t\t\t\t{\n\t\t\t\t\t" );
			out.write( "\n\t\t\t\t\t" );
			out.write( "oReply" );
			out.write( " = parent.window.DSMerge_ContentFrame.document.layers[\"" );
			out.print( jspConduit.var( "DSMerge.ActivityStyles.Action"								));
			out.write( "\"].document.DSMerge_MainForm;\n\t\t\t\t} " );
			}out.write( "\n\t\t} " );
			out.write( "\n\t\telse if (\"DSMerge_NavigationForm\" == " );
			out.write( "sForm" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\tif      (isDefined(      document.DSMerge_NavigationForm  )) " );
			out.write( "oReply" );
			out.write( " =                                     document.DSMerge_NavigationForm;\n\t\t\telse if (isDefined(        window.DSMerge_NavigationFrame )) " );
			out.write( "oReply" );
			out.write( " =        window.DSMerge_NavigationFrame.document.DSMerge_NavigationForm;\n\t\t\telse if (isDefined( parent.window.DSMerge_NavigationFrame )) " );
			out.write( "oReply" );
			out.write( " = parent.window.DSMerge_NavigationFrame.document.DSMerge_NavigationForm;\n\t\t} " );
			out.write( "\n\t\telse if (\"DSMerge_QuestionForm\" == " );
			out.write( "sForm" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\tif      (isDefined(      document.DSMerge_QuestionForm )) " );
			out.write( "oReply" );
			out.write( " =                                  document.DSMerge_QuestionForm;\n\t\t\telse if (isDefined(        window.DSMerge_ContentFrame )) " );
			out.write( "oReply" );
			out.write( " =        window.DSMerge_ContentFrame.document.DSMerge_QuestionForm;\n\t\t\telse if (isDefined( parent.window.DSMerge_ContentFrame )) " );
			out.write( "oReply" );
			out.write( " = parent.window.DSMerge_ContentFrame.document.DSMerge_QuestionForm;\n\t\t} " );
			out.write( "\n\t\telse if (\"DSMerge_ReturnForm\" == " );
			out.write( "sForm" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\tif      (isDefined(      document.DSMerge_ReturnForm      )) " );
			out.write( "oReply" );
			out.write( " =                                       document.DSMerge_ReturnForm;\n\t\t\telse if (isDefined(        window.DSMerge_NavigationFrame )) " );
			out.write( "oReply" );
			out.write( " =        window.DSMerge_NavigationFrame.document.DSMerge_ReturnForm;\n\t\t\telse if (isDefined( parent.window.DSMerge_NavigationFrame )) " );
			out.write( "oReply" );
			out.write( " = parent.window.DSMerge_NavigationFrame.document.DSMerge_ReturnForm;\n\t\t} " );
			out.write( "\n\t} " );
			out.write( "\n\treturn( " );
			out.write( "oReply" );
			out.write( " );\n} " );
			// getElement returns the first main-form element whose name equals the argument, or
			// null when none does.
			out.write( "\nfunction getElement( " );
			out.write( "iN" );
			out.write( " )\n{\n\t" );
			out.write( "\n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\t" );
			out.write( "eElement" );
			out.write( ";\n\n\n\t\t" );
			out.write( "\n\t\tfor (i = 0; i " );
			out.write( "< elements.length; i += 1)\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\t" );
			out.write( "eElement" );
			out.write( " = elements[i];\n\t\t\tif (" );
			out.write( "eElement" );
			out.write( ".name == " );
			out.write( "iN" );
			out.write( ")\n\t\t\t{\n\t\t\t\t" );
			out.write( "\n\t\t\t\treturn( " );
			out.write( "eElement" );
			out.write( " );\n\t\t\t} " );
			out.write( "\n\t\t} " );
			out.write( "\n\t\treturn( null );\n\t} " );
			out.write( "\n} " );
			// getPBClicked reads the hidden navigation field. performBack sets it and
			// handleOtherPB clears it.
			out.write( "\nfunction getPBClicked()\n{\n\t" );
			out.write( "\n\twith (getMainDSMergeForm())\n\t{\n\t\t" );
			out.write( "\n\t\treturn( DSMerge_Hidden_PB_Navigation.value );\n\t} " );
			out.write( "\n} " );
			// getRBSelected returns the checked radio's value, or an empty string when none in the
			// group is checked. An empty result is the same whether nothing is checked or the
			// checked radio has an empty value.
			out.write( "\nfunction getRBSelected(\n\t" );
			out.write( "sRBGroup" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "eRB" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "eRB" );
			out.write( " = getRBSelected_Element( " );
			out.write( "sRBGroup" );
			out.write( " );\n\tif (null == " );
			out.write( "eRB" );
			out.write( ")\n\t\t return \"\";\n\telse return " );
			out.write( "eRB" );
			out.write( ".value;\n} " );
			// getRBSelected_Element returns the first element named after the group that is
			// checked, so radio groups are matched by shared name.
			out.write( "\nfunction getRBSelected_Element(\n\t" );
			out.write( "sRBGroup" );
			out.write( ")\t" );
			out.write( "\n{\n\t" );
			out.write( "\n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\t" );
			out.write( "eRB" );
			out.write( ";\n\t\tvar\t" );
			out.write( "i" );
			out.write( ";\n\n\n\t\t" );
			out.write( "\n\t\tfor (" );
			out.write( "i" );
			out.write( " = 0; " );
			out.write( "i" );
			out.write( " " );
			out.write( "< elements.length; " );
			out.write( "i" );
			out.write( " += 1)\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\t" );
			out.write( "eRB" );
			out.write( " = elements[" );
			out.write( "i" );
			out.write( "];\n\t\t\tif ((" );
			out.write( "eRB" );
			out.write( ".name == " );
			out.write( "sRBGroup" );
			out.write( ") &&\n\t\t\t\t " );
			out.write( "eRB" );
			out.write( ".checked)\n\t\t\t{\n\t\t\t\t" );
			out.write( "\n\t\t\t\treturn( " );
			out.write( "eRB" );
			out.write( " );\n\t\t\t} " );
			out.write( "\n\t\t} " );
			out.write( "\n\t\treturn( null );\n\t} " );
			out.write( "\n} " );
			// handleOtherPB records the button in the Other field and blanks the Navigation field,
			// so a value left by performBack does not travel with it. It submits only when
			// validateForm returns a true value.
			out.write( "\nfunction handleOtherPB(\n\t" );
			out.write( "sPB" );
			out.write( ")\t" );
			out.write( "\n{\n\t" );
			out.write( "\n\twith (getMainDSMergeForm())\n\t{\n\t\t" );
			out.write( "\n\t\tDSMerge_Hidden_PB_Other.value      = " );
			out.write( "sPB" );
			out.write( ";\n\t\tDSMerge_Hidden_PB_Navigation.value = \"\";\n\n\t\tif (validateForm())\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\tsubmitMain();\n\t\t} " );
			out.write( "\n\t} " );
			out.write( "\n} " );
			// hasString needs a non-null value with positive length. Loose != treats undefined
			// like null, so both undefined and the empty string give false.
			out.write( "\nfunction hasString(\n\t" );
			out.write( "sValue" );
			out.write( ")\t" );
			out.write( "\n{\n\treturn(\n\t\t(null != " );
			out.write( "sValue" );
			out.write( ") &&\n\t\t(0    " );
			out.write( "<  " );
			out.write( "sValue" );
			out.write( ".length) );\n} " );
			// hiddenWindowInfo returns the same shape as centeredWindowInfo: a 1x1 window placed
			// one pixel beyond the right and bottom screen edges.
			out.write( "\nfunction hiddenWindowInfo()\n{\n\tvar\t" );
			out.write( "oReply" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "oReply" );
			out.write( " = new Object();\n\n\t" );
			out.write( "\n\t" );
			out.write( "oReply" );
			out.write( ".cx = 1;\n\t" );
			out.write( "oReply" );
			out.write( ".cy = 1;\n\t" );
			out.write( "oReply" );
			out.write( ".x  = (window.screen.width  + 1);\n\t" );
			out.write( "oReply" );
			out.write( ".y  = (window.screen.height + 1);\n\n\t" );
			out.write( "\n\treturn( " );
			out.write( "oReply" );
			out.write( " );\n} " );
			// Clears the browser status text when a panel starts.
			out.write( "\nfunction initializePanel_Common()\n{\n\t" );
			out.write( "\n\twindow.status = \"\";\n} " );
			// isAnchor compares tagName with both "a" and "A" so either case matches. A missing
			// tagName fails hasString and gives false.
			out.write( "\nfunction isAnchor(\n\t" );
			out.write( "e" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "bReply" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "bReply" );
			out.write( " = (null != " );
			out.write( "e" );
			out.write( ");\n\tif (" );
			out.write( "bReply" );
			out.write( ")\n\t{\n\t\tvar\t" );
			out.write( "sT" );
			out.write( ";\n\n\n\t\t" );
			out.write( "\n\t\t" );
			out.write( "sT" );
			out.write( "     = " );
			out.write( "e" );
			out.write( ".tagName;\n\t\t" );
			out.write( "bReply" );
			out.write( " = hasString( " );
			out.write( "sT" );
			out.write( " );\n\t\tif (" );
			out.write( "bReply" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\t" );
			out.write( "bReply" );
			out.write( " = ((\"a\" == " );
			out.write( "sT" );
			out.write( ") || (\"A\" == " );
			out.write( "sT" );
			out.write( "));\n\t\t} " );
			out.write( "\n\t} " );
			out.write( "\n\treturn( " );
			out.write( "bReply" );
			out.write( " );\n} " );
			// isDefined checks only typeof, so null, whose typeof is "object", counts as defined.
			// Callers that need a usable object must also test for null.
			out.write( "\nfunction isDefined(\n\t" );
			out.write( "o" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "sType" );
			out.write( ";\n\n\n\t" );
			out.write( "sType" );
			out.write( " = typeof " );
			out.write( "o" );
			out.write( ";\n\treturn(\n\t\t(\"undefined\" != " );
			out.write( "sType" );
			out.write( ") &&\n\t\t(\"unknown\"   != " );
			out.write( "sType" );
			out.write( "));\n} " );
			// isNameDefined adds a null test to the isDefined check and then requires a name
			// property that is a non-empty string.
			out.write( "\nfunction isNameDefined(\n\t" );
			out.write( "o" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "r" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "r" );
			out.write( " = (null != " );
			out.write( "o" );
			out.write( ");\n\tif (" );
			out.write( "r" );
			out.write( ")\n\t{\n\t\tvar\t" );
			out.write( "s" );
			out.write( ";\n\n\n\t\t" );
			out.write( "\n\t\t" );
			out.write( "s" );
			out.write( " = typeof " );
			out.write( "o" );
			out.write( ";\n\t\t" );
			out.write( "r" );
			out.write( " = ((\"undefined\" != " );
			out.write( "s" );
			out.write( ") && (\"unknown\" != " );
			out.write( "s" );
			out.write( "));\n\t\tif (" );
			out.write( "r" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\t" );
			out.write( "s" );
			out.write( " = typeof " );
			out.write( "o" );
			out.write( ".name;\n\t\t\t" );
			out.write( "r" );
			out.write( " = ((\"string\" == " );
			out.write( "s" );
			out.write( ") && (0 " );
			out.write( "< " );
			out.write( "o" );
			out.write( ".name.length));\n\t\t} " );
			out.write( "\n\t} " );
			out.write( "\n\treturn( " );
			out.write( "r" );
			out.write( " );\n} " );
			// isNavigationPB is true only for the seven fixed DSMergePB_ identifiers.
			out.write( "\nfunction isNavigationPB(\n\t" );
			out.write( "sPB" );
			out.write( ")\t" );
			out.write( "\n{\n\treturn(\n\t\thasString( " );
			out.write( "sPB" );
			out.write( " ) &&\n\t\t\t((\"DSMergePB_Back\"   == " );
			out.write( "sPB" );
			out.write( ") ||\n\t\t\t (\"DSMergePB_Cancel\" == " );
			out.write( "sPB" );
			out.write( ") ||\n\t\t\t (\"DSMergePB_Close\"  == " );
			out.write( "sPB" );
			out.write( ") ||\n\t\t\t (\"DSMergePB_Finish\" == " );
			out.write( "sPB" );
			out.write( ") ||\n\t\t\t (\"DSMergePB_Next\"   == " );
			out.write( "sPB" );
			out.write( ") ||\n\t\t\t (\"DSMergePB_Ok\"     == " );
			out.write( "sPB" );
			out.write( ") ||\n\t\t\t (\"DSMergePB_Start\"  == " );
			out.write( "sPB" );
			out.write( ")) );\n} " );
			// isOpenerValid requires an opener whose name reads as a string, not just an opener
			// that exists.
			out.write( "\nfunction isOpenerValid()\n{\n\treturn(\n\t\tisDefined( window.opener ) &&\n\t\t(typeof window.opener.name == \"string\" ));\n} " );
			// isPB accepts the button, image and submit input types, and false when type is
			// missing.
			out.write( "\nfunction isPB(\n\t" );
			out.write( "e" );
			out.write( ")\t" );
			out.write( "\n{\n\tvar\t" );
			out.write( "bReply" );
			out.write( ";\n\n\n\t" );
			out.write( "\n\t" );
			out.write( "bReply" );
			out.write( " = (null != " );
			out.write( "e" );
			out.write( ");\n\tif (" );
			out.write( "bReply" );
			out.write( ")\n\t{\n\t\tvar\t" );
			out.write( "sT" );
			out.write( ";\n\n\n\t\t" );
			out.write( "\n\t\t" );
			out.write( "sT" );
			out.write( "     = " );
			out.write( "e" );
			out.write( ".type;\n\t\t" );
			out.write( "bReply" );
			out.write( " = hasString( " );
			out.write( "sT" );
			out.write( " );\n\t\tif (" );
			out.write( "bReply" );
			out.write( ")\n\t\t{\n\t\t\t" );
			out.write( "\n\t\t\t" );
			out.write( "bReply" );
			out.write( " = (\n\t\t\t\t(\"button\" == " );
			out.write( "sT" );
			out.write( ") ||\n\t\t\t\t(\"image\"  == " );
			out.write( "sT" );
			out.write( ") ||\n\t\t \t \t(\"submit\" == " );
			out.write( "sT" );
			out.write( "));\n\t\t} " );
			out.write( "\n\t} " );
			out.write( "\n\treturn( " );
			out.write( "bReply" );
			out.write( " );\n} " );
			// The body is chosen per request. When DSMerge.BrowserIsIE is exactly "true", the
			// script inspects the key; otherwise it returns true. The return value is the
			// handler's verdict for the key event.
			out.write( "\nfunction onKeyDown_Accelerator()\n{\n\t" );

				if ("true".equals( jspConduit.var( "DSMerge.BrowserIsIE"											)))
				{
			// This branch reads the global window.event for the source element and key code, then
			// dispatches the handling to the navigation frame of the parent window.
			out.write( "\n\t\twith (getMainDSMergeForm())\n\t\t{\n\t\t\tvar\t" );
			out.write( "bReply" );
			out.write( ";\n\t\t\tvar\t" );
			out.write( "eSrc" );
			out.write( ";\n\t\t\tvar\t" );
			out.write( "iKey" );
			out.write( ";\n\t\t\tvar\t" );
			out.write( "oEvent" );
			out.write( ";\n\n\n\t\t\t" );
			out.write( "\n\t\t\t" );
			out.write( "oEvent" );
			out.write( " = window.event;\n\t\t\t" );
			out.write( "eSrc" );
			out.write( "   = " );
			out.write( "oEvent" );
			out.write( ".srcElement;\n\t\t\t" );
			out.write( "iKey" );
			out.write( "   = " );
			out.write( "oEvent" );
			out.write( ".keyCode;\n\t\t\tswitch (" );
			out.write( "iKey" );
			// For code 8, typing elements keep the key. Anywhere else the result comes from the
			// navigation frame's handleBackPB.
			out.write( ")\n\t\t\t{\n\t\t\tcase 8:\n\t\t\t\t" );
			out.write( "\n\t\t\t\t" );
			out.write( "bReply" );
			out.write( " = canType( " );
			out.write( "eSrc" );
			out.write( " );\n\t\t\t\tif (!" );
			out.write( "bReply" );
			out.write( ")\n\t\t\t\t{\n\t\t\t\t\t" );
			out.write( "\n\t\t\t\t\t" );
			out.write( "bReply" );
			out.write( " = parent.window.DSMerge_NavigationFrame.handleBackPB();\n\t\t\t\t} " );
			// For code 13, anchors and push buttons keep the key. Otherwise the navigation frame's
			// handleDefaultPB decides.
			out.write( "\n\t\t\t\tbreak;\n\n\n\t\t\tcase 13:\n\t\t\t\t" );
			out.write( "\n\t\t\t\t" );
			out.write( "bReply" );
			out.write( " = canEnter( " );
			out.write( "eSrc" );
			out.write( " );\n\t\t\t\tif (!" );
			out.write( "bReply" );
			out.write( ")\n\t\t\t\t{\n\t\t\t\t\t" );
			out.write( "\n\t\t\t\t\t" );
			out.write( "bReply" );
			out.write( " = parent.window.DSMerge_NavigationFrame.handleDefaultPB();\n\t\t\t\t} " );
			// Code 27 always goes to handleCancelPB, whatever element has focus.
			out.write( "\n\t\t\t\tbreak;\n\n\n\t\t\tcase 27:\n\t\t\t\t" );
			out.write( "\n\t\t\t\t" );
			out.write( "bReply" );
			// Any other key is allowed through unchanged.
			out.write( " = parent.window.DSMerge_NavigationFrame.handleCancelPB();\n\t\t\t\tbreak;\n\n\n\t\t\tdefault:\n\t\t\t\t" );
			out.write( "\n\t\t\t\t" );
			out.write( "bReply" );
			out.write( " = true;\n\t\t\t\tbreak;\n\t\t\t} " );
			out.write( "\n\t\t\treturn( " );
			out.write( "bReply" );
			out.write( " );\n\t\t} " );
				}
			else
				{
			// For any other browser the handler accepts every key without inspecting it.
			out.write( "\n\t\treturn( true );\n\t" );
			}out.write( "\n} " );
			// parseLogin returns the user, then the full name with the user and one separator
			// character removed, then an empty string. For example, "user1" with "user1.unit.org"
			// gives ["user1", "unit.org", ""].
			out.write( "\nfunction parseLogin(\n\t" );
			out.write( "sUser" );
			out.write( ",\t \n\t" );
			out.write( "sFullName" );
			out.write( " )\n{\n\tvar\t" );
			out.write( "parsedLogin" );
			out.write( ";\n\t\n\t\n\t" );
			out.write( " \n\t" );
			out.write( "parsedLogin" );
			out.write( "    = new Array();\n\t" );
			out.write( "parsedLogin" );
			out.write( "[0] = " );
			out.write( "sUser" );
			out.write( ";\t\t\t\t\t\t\t\t\t\t" );
			out.write( " \n\t" );
			out.write( "parsedLogin" );
			out.write( "[1] = " );
			out.write( "sFullName" );
			out.write( ".substring( " );
			out.write( "sUser" );
			out.write( ".length + 1 );\t" );
			out.write( " \n\t" );
			out.write( "parsedLogin" );
			out.write( "[2] = \"\";\t\t\t\t\t\t\t\t\t\t" );
			out.write( " \n\n\t" );
			out.write( " \t\n\treturn " );
			out.write( "parsedLogin" );
			out.write( ";\n} " );
			// performBack sets the navigation field to the back button and submits without calling
			// validateForm.
			out.write( "\nfunction performBack()\n{\n\t" );
			out.write( "\n\twith (getMainDSMergeForm())\n\t{\n\t\t" );
			out.write( "\n\t\tDSMerge_Hidden_PB_Navigation.value = \"DSMergePB_Back\";\n\t\tsubmitMain();\n\t} " );
			out.write( "\n} " );
			// performReturn hands completion to the parent window's processOnComplete.
			out.write( "\nfunction performReturn()\n{\n\t" );
			out.write( "\n\tparent.window.processOnComplete();\n} " );
			// runHelp builds the help URL from the modules URL, /DSMerge/help/, the DSMerge.Lang
			// string and the key. The base, window name, width and height are filled in on the
			// server when the page is served, while the key is appended in the browser.
			out.write( "\nfunction runHelp(\n\t" );
			out.write( "sHelpKey" );
			out.write( ")\t" );
			out.write( "\n{\n\t" );
			out.write( "\n\twindow.open(\n        \"" );
			out.print( jspConduit.getModulesUrl()					);
			out.write( "/DSMerge/help/" );
			out.print( jspConduit.string( "DSMerge.Lang"								));
			out.write( "/\" + " );
			out.write( "sHelpKey" );
			out.write( ",\n\t\t\"" );
			out.print( jspConduit.string( "Help.WindowName"								));
			out.write( "\",\n\t\t(\"toolbar=no\"                       +\n\t\t \",location=no\"                     +\n\t\t \",directories=no\"                  +\n\t\t \",menubar=yes\"                     +\n\t\t \",scrollbars=yes\"                  +\n\t\t \",resizable=yes\"                   +\n\t\t \",width=" );
			out.print( jspConduit.string( "Help.WindowWidth"							));
			out.write( "\" +\n\t\t \",height=" );
			out.print( jspConduit.string( "Help.WindowHeight"							));
			out.write( "\") );\n} " );
			// submitMain asks the navigation frame to show disabled buttons before submitting,
			// trying this window first and then the parent. If neither frame exists, it still
			// submits.
			out.write( "\nfunction submitMain()\n{\n\t" );
			out.write( "\n\twith (getMainDSMergeForm())\n\t{\n\t\t" );
			out.write( "\n\t\tif      (isDefined(        window.DSMerge_NavigationFrame ))        window.DSMerge_NavigationFrame.showDisabledButtons();\n\t\telse if (isDefined( parent.window.DSMerge_NavigationFrame )) parent.window.DSMerge_NavigationFrame.showDisabledButtons();\n\n\t\t" );
			out.write( "\n\t\tsubmit();\n\t} " );
			out.write( "\n} " );
			// validateForm delegates to validateForm_PerPanel, which the page loading this script
			// must define or the call throws.
			out.write( "\nfunction validateForm()\n{\n\t" );
			out.write( "\n\treturn( validateForm_PerPanel() );\n} " );
			out.write( "\n" );
		}
		catch (
			Throwable	t )
		{
			// Discards only output not yet flushed, and only when the writer is buffered, so a
			// partial script is not followed by the error output.
			if ((null							!= out			) &&
				0									!= out.getBufferSize	(	) )
				out.clearBuffer(			);


			// Error handling through the page context is possible only once getPageContext has
			// succeeded.
			if (null							!= pageContext	)
				pageContext.handlePageException(
					t );
		}
		finally
		{
			// Runs on every path, including when handlePageException itself throws, so the page
			// context is always returned to the factory.
			if (null	!= _jspxFactory)
				_jspxFactory.releasePageContext(
					pageContext	);
		}
	}
}
