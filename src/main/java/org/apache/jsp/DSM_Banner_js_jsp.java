/*
 * Produces the script for the merge banner frame, written as text, from values read through a
 * per-request JSPConduit. The script defines a global aDSMerge_BannerData, a key-by-key comparison
 * function, an initializer and a caption updater. The initializer fills the global from the server
 * values: header size, banner text, a help flag, and at most two header rows. It then tells the
 * parent window that the banner frame has loaded. updateCaption later skips data equal to the
 * global; otherwise it stores the new data, copies it into the banner form and submits the form.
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
 * Represents the DSM Merge banner .js page.  This page is used to add the dynamic '.js' code required
 * to update the merge banner
 * <p>
 * URL: DSM_Banner_js.jsp
 */
public class DSM_Banner_js_jsp
        extends HttpJspBase
{
	/**
	 * Gets any files that are included in this page
	 * @return A list of included files
	 */
    public List getIncludes()
    {
        // Returns the static _jspx_includes field declared at the bottom of the class, shared by
        // every instance.
        return _jspx_includes;
    }

	/**
	 * Renders the page to the client
	 *
	 * @param pageRequest  The client servlet request
	 * @param pageResponse  The client servlet response
	 */
	public void _jspService(HttpServletRequest pageRequest, HttpServletResponse pageResponse)
            throws IOException, ServletException
    {
        // Declared outside the try so that the catch and finally blocks can still clean up when
        // setup fails partway.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context and its writer are created, so the
            // writer is built for this type and charset.
            pageResponse.setContentType("text/html;charset=utf-8");

            // The arguments ask for no error page URL, a session, an 8192-character output buffer
            // and auto-flush.
            pageContext = _jspxFactory.getPageContext(this, pageRequest, pageResponse, null, true, 8192, true);

            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write('\n');


            // Every server-side value the page prints is read through this conduit, and the
            // conduit also holds the page's working values such as numRows and i.
            JSPConduit jDSMConduit = JSPConduit.getJSPConduit(pageRequest);


            // aDSMerge_BannerData is the state shared by initializeBannerPanel, which fills it,
            // and updateCaption, which compares against it and replaces it.
            out.write(" \n" +
                      "var\taDSMerge_BannerData = null;\n" +
                      "\n" +
                      "\n" +
                      "\n");
            out.write(" \n" +
                      "function bannerDataEqual(\n" +
                      "\taData1,\t");
            out.write(" \n" +
                      "\taData2)\t");
            out.write(" \n" +
                      "{\n" +
                      "\tvar\tc1;\n" +
                      "\tvar\tc2;\n" +
                      "\tvar\ti;\n" +
                      "\n" +
                      "\t\n" +
                      "\t");
            // Keys are counted first so that two arrays with different key counts are unequal even
            // when one holds every key of the other. For example, {a:1} against {a:1,b:2} gives c1
            // = 1 and c2 = 2, so the function returns false.
            out.write(" \n" +
                      "\tc1 = 0; for (i in aData1) c1 += 1;\n" +
                      "\tc2 = 0; for (i in aData2) c2 += 1;\n" +
                      "\tif (c1 != c2)\n" +
                      "\t{\n" +
                      "\t\t");
            out.write(" \n" +
                      "\t\treturn( false );\n" +
                      "\t} ");
            out.write(" \t\n" +
                      "\tfor (i in aData1)\n" +
                      "\t{\n" +
                      "\t\t");
            // Each value is compared as a lowercased string, so the boolean true and the string
            // "True" count as equal. A key missing from aData2 fails the isDefined check and makes
            // the arrays unequal.
            out.write(" \n" +
                      "\t\tif ((!(isDefined( aData2[i] ))) ||\n" +
                      "\t\t\t(String( aData1[i] ).toLowerCase() != String( aData2[i] ).toLowerCase()))\n" +
                      "\t\t{\n" +
                      "\t\t\t");
            out.write(" \n" +
                      "\t\t\treturn( false );\n" +
                      "\t\t} ");
            out.write(" \n" +
                      "\t} ");
            out.write(" \n" +
                      "\treturn( true );\n" +
                      "} ");
            out.write(" \n" +
                      "function initializeBannerPanel()\n" +
                      "{\n" +
                      "\t");
            out.write(" \n" +
                      "\taDSMerge_BannerData = new Array();\n" +
                      "\t\n" +
                      "\t");
            // When DSMerge_Header_Size is not defined, numRows falls back to "0". With zero rows,
            // the row loop below emits no header entries.
            if (jDSMConduit.def("DSMerge_Header_Size"))
            {
                jDSMConduit.set("numRows", jDSMConduit.var("DSMerge_Header_Size"));
            }
            else
            {
                jDSMConduit.set("numRows", "0");
            }
            out.write("\n" +
                      "\taDSMerge_BannerData[\"DSMerge_Header_Size\"] = ");
            out.print(jDSMConduit.var("numRows"));
            out.write(";\n" +
                      "\t\n" +
                      "\t");
            // Banner text is emitted only when it is non-empty. It passes through
            // JSPConduit.toScript because it is placed inside a double-quoted script string.
            if (!"".equals(jDSMConduit.var("DSMerge_Banner_Text")))
            {
                out.write("\n" +
                          "\t\taDSMerge_BannerData[\"DSMerge_Banner_Text\"] = \"");
                out.print(JSPConduit.toScript(jDSMConduit.var("DSMerge_Banner_Text")));
                out.write("\";\n" +
                          "\t");
            } 
            // The help flag is written only when the value equals the literal "true" or whatever
            // the conduit returns for "true". Otherwise the key is left out of the array.
            if (jDSMConduit.var("true").equals(jDSMConduit.var("DSMerge_Banner_ShowHelp")) ||
                "true".equals(jDSMConduit.var("DSMerge_Banner_ShowHelp")))
            {
                out.write("\n" +
                          "\t\taDSMerge_BannerData[\"DSMerge_Banner_ShowHelp\"] = true;\n" +
                          "\t");
            } 
            // i is the row counter for the loop below and is kept in the conduit as a string.
            jDSMConduit.set("i", "0");
            
            // Both conditions must hold, so at most rows 0 and 1 are emitted whatever the header
            // size. For example, numRows "5" emits two rows, numRows "1" emits only row 0, and
            // numRows "0" emits none.
            while (jDSMConduit.lt(jDSMConduit.var("i"), jDSMConduit.var("numRows")) &&
                    jDSMConduit.lt(jDSMConduit.var("i"), "2")) 
            {
                /**
                * Emit the settings of each header row, at most two rows
                */
                jDSMConduit.set("bigName", jDSMConduit.plus("DSMerge_Header_Big_", jDSMConduit.var("i")));
                // Two lookups are chained here. bigName holds a key built from the prefix and i,
                // and bigNameV holds the value stored under that key. The same pattern repeats for
                // the other six row fields.
                jDSMConduit.set("bigNameV", jDSMConduit.var(jDSMConduit.var("bigName")));
                jDSMConduit.set("boldName", jDSMConduit.plus("DSMerge_Header_Bold_", jDSMConduit.var("i")));
                jDSMConduit.set("boldNameV", jDSMConduit.var(jDSMConduit.var("boldName")));
                jDSMConduit.set("centerName", jDSMConduit.plus("DSMerge_Header_Center_", jDSMConduit.var("i")));
                jDSMConduit.set("centerNameV", jDSMConduit.var(jDSMConduit.var("centerName")));
                jDSMConduit.set("iconName", jDSMConduit.plus("DSMerge_Header_Icon_", jDSMConduit.var("i")));
                jDSMConduit.set("iconNameV", jDSMConduit.var(jDSMConduit.var("iconName")));
                jDSMConduit.set("itemName", jDSMConduit.plus("DSMerge_Header_Item_", jDSMConduit.var("i")));
                jDSMConduit.set("itemNameV", jDSMConduit.var(jDSMConduit.var("itemName")));
                jDSMConduit.set("typeName", jDSMConduit.plus("DSMerge_Header_Type_", jDSMConduit.var("i")));
                jDSMConduit.set("typeNameV", jDSMConduit.var(jDSMConduit.var("typeName")));
                jDSMConduit.set("unknownName", jDSMConduit.plus("DSMerge_Header_Unknown_", jDSMConduit.var("i")));
                jDSMConduit.set("unknownNameV", jDSMConduit.var(jDSMConduit.var("unknownName")));
                
					
                // The big, bold and center flags are left out when their value equals "false",
                // either literally or as the conduit's var("false"). Any other value, including an
                // empty one, is written as a quoted string.
                if (!jDSMConduit.var("false").equals(jDSMConduit.var("bigNameV")) &&
                   !"false".equals(jDSMConduit.var("bigNameV")))
					{ 
                   out.write(" aDSMerge_BannerData[\"");
                   out.print(jDSMConduit.var("bigName"));
                   out.write("\"]     = \"");
                   out.print(JSPConduit.toScript(jDSMConduit.var("bigNameV")));
                   out.write("\";");
                } 
                if (!jDSMConduit.var("false").equals(jDSMConduit.var("boldNameV")) &&
                   !"false".equals(jDSMConduit.var("boldNameV")))
					{ 
                   out.write(" aDSMerge_BannerData[\"");
                   out.print(jDSMConduit.var("boldName"));
                   out.write("\"]    = \"");
                   out.print(JSPConduit.toScript(jDSMConduit.var("boldNameV")));
                   out.write("\";");
                } 
                if (!jDSMConduit.var("false").equals(jDSMConduit.var("centerNameV")) &&
                   !"false".equals(jDSMConduit.var("centerNameV")))
					{ 
                   out.write(" aDSMerge_BannerData[\"");
                   out.print(jDSMConduit.var("centerName"));
                   out.write("\"]  = \"");
                   out.print(JSPConduit.toScript(jDSMConduit.var("centerNameV")));
                   out.write("\";");
                } 
                // The icon, item, type and unknown fields are left out only when their value is
                // empty. Each written value passes through toScript before being quoted.
                if (!"".equals(jDSMConduit.var("iconNameV"))) { 
                    out.write("                                    aDSMerge_BannerData[\"");
                    out.print(jDSMConduit.var("iconName"));
                    out.write("\"]    = \"");
                    out.print(JSPConduit.toScript(jDSMConduit.var("iconNameV")));
                    out.write("\";");
                } 
                if (!"".equals(jDSMConduit.var("itemNameV"))) { 
                    out.write("                                    aDSMerge_BannerData[\"");
                    out.print(jDSMConduit.var("itemName"));
                    out.write("\"]    = \"");
                    out.print(
								JSPConduit.toScript(
									jDSMConduit.var("itemNameV")
									));
                    out.write("\";");
                } 
                if (!"".equals(jDSMConduit.var("typeNameV"))) { 
                    out.write("                                    aDSMerge_BannerData[\"");
                    out.print(jDSMConduit.var("typeName"));
                    out.write("\"]    = \"");
                    out.print(JSPConduit.toScript(jDSMConduit.var("typeNameV")));
                    out.write("\";");
                } 
                if (!"".equals(jDSMConduit.var("unknownNameV"))) { 
                    out.write("                                    aDSMerge_BannerData[\"");
                    out.print(jDSMConduit.var("unknownName"));
                    out.write("\"] = \"");
                    out.print(JSPConduit.toScript(jDSMConduit.var("unknownNameV")));
                    out.write("\";");
                } 
                
                // Advancing i here is what lets the loop's lt checks end the loop.
                jDSMConduit.inc("i");
            } 
            out.write(" \n" +
                      "\tparent");
            // The parent window is notified only after the whole array is filled, so it never sees
            // a partly built banner.
            out.write(".window.frameLoaded( \"DSMerge_BannerFrame\" );\n" +
                      "} ");
            out.write(" \n" +
                      "function updateCaption(\n" +
                      "\taData)\t");
            out.write(" \n" +
                      "{\n" +
                      "\t");
            // The with block makes the bare field names and submit() below resolve against the
            // banner form returned by getBannerDSMergeForm.
            out.write(" \n" +
                      "\twith (getBannerDSMergeForm())\n" +
                      "\t{\n" +
                      "\t\tvar\ti;\n" +
                      "\t\tvar\tj;\n" +
                      "\t\t\n" +
                      "\t\t\n" +
                      "\t\t");
            // Null data is treated as an empty array, so it still goes through the comparison and,
            // if different, clears the banner.
            out.write(" \n" +
                      "\t\tif (null == aData)\n" +
                      "\t\t{\n" +
                      "\t\t\t");
            out.write(" \n" +
                      "\t\t\taData = new Array();\n" +
                      "\t\t} ");
            // When the data matches the current state, the function returns early, so the form is
            // neither changed nor submitted again.
            out.write(" \n" +
                      "\t\tif (bannerDataEqual( aData, aDSMerge_BannerData ))\n" +
                      "\t\t{\n" +
                      "\t\t\t");
            out.write(" \n" +
                      "\t\t\treturn;\n" +
                      "\t\t} ");
            out.write(" \n" +
                      "\t\taDSMerge_BannerData = aData;\n" +
                      "\t\t\n" +
                      "\n" +
                      "\t\t");
            // Every field for rows 0 and 1 is reset first, so keys missing from aData do not keep
            // values from an earlier update.
            out.write(" \n" +
                      "\t\tDSMerge_Banner_Text.value      = \"\";\n" +
                      "\t\tDSMerge_Banner_ShowHelp.value  = false;\n" +
                      "\t\tDSMerge_Header_Size.value      = 0;\n" +
                      "\t\tDSMerge_Header_Center_0.value  = false;\n" +
                      "\t\tDSMerge_Header_Center_1.value  = false;\n" +
                      "\t\tDSMerge_Header_Big_0.value     = false;\n" +
                      "\t\tDSMerge_Header_Big_1.value     = false;\n" +
                      "\t\tDSMerge_Header_Bold_0.value    = false;\n" +
                      "\t\tDSMerge_Header_Bold_1.value    = false;\n" +
                      "\t\tDSMerge_Header_Icon_0.value    = \"\";\n" +
                      "\t\tDSMerge_Header_Icon_1.value    = \"\";\n" +
                      "\t\tDSMerge_Header_Item_0.value    = \"\";\n" +
                      "\t\tDSMerge_Header_Item_1.value    = \"\";\n" +
                      "\t\tDSMerge_Header_Type_0.value    = \"\";\n" +
                      "\t\tDSMerge_Header_Type_1.value    = \"\";\n" +
                      "\t\tDSMerge_Header_Unknown_0.value = \"\";\n" +
                      "\t\tDSMerge_Header_Unknown_1.value = \"\";\n" +
                      "\n" +
                      "\t\t\t\n" +
                      "\t\t");
            out.write(" \n" +
                      "\t\tfor (i in aData)\n" +
                      "\t\t{\n" +
                      "\t\t\t");
            // Each key is matched to the first form element with the same name, and its value is
            // set as a string. Keys with no matching element are ignored.
            out.write(" \n" +
                      "\t\t\tfor (j = 0; j ");
            out.write("< elements.length; j += 1) \n" +
                      "\t\t\t{\n" +
                      "\t\t\t\tif (elements[j].name == String( i ))\n" +
                      "\t\t\t\t{\n" +
                      "\t\t\t\t\telements[j].value = String( aData[i] );\n" +
                      "\t\t\t\t\tbreak;\n" +
                      "\t\t\t\t} ");
            out.write(" \n" +
                      "\t\t\t} ");
            out.write(" \n" +
                      "\t\t} ");
            // The form is submitted once, after every field has been written.
            out.write(" \n" +
                      "\t\tsubmit();\n" +
                      "\t} ");
            out.write(" \n" +
                      "} ");
            out.write(" \n");
        }
        catch (Throwable t) {
            // Buffered output is discarded so that the error handling does not follow a partly
            // written script. The throwable is then passed to handlePageException.
            if (_jspx_out != null && _jspx_out.getBufferSize() != 0)
                _jspx_out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        }
        finally {
            // The page context is released in every case, whether the page succeeds or fails.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Holds the list that getIncludes returns. Because it is static, all instances of this page
     * share it.
     */
    private static Vector _jspx_includes;
}
