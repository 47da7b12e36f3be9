/*
 * Serves a script, labelled text/html in UTF-8, that drives the Back, Close, Next and Start image
 * buttons of a DSMerge navigation frame. The script text is fixed, except that
 * jspConduit.def("DSMerge.Wizard") picks one of two bodies for several handlers, and the modules
 * URL and the DSMerge.Lang string are spliced into image paths. In the script, oDSMerge_NavData
 * holds the current disable flags and is assigned only inside updateNavigation, which first
 * normalizes and compares the flags and then swaps button images through enableDisableButton.
 * initializeNavigationPanel must run before the images can show, because it sets their sources; it
 * then disables every button and reports the frame as loaded to the parent window.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class DSM_Navigation_js_jsp extends HttpJspBase {

    static private Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Each request gets a page context from the default factory, and the whole script is written
     * through its writer; the context is released in the finally block whether writing succeeds or
     * throws.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            // The content type is set before the page context and its writer are created, so the
            // UTF-8 charset applies to all output.
            response.setContentType("text/html;charset=utf-8");
            // The arguments request a session, an 8192-byte buffer and autoflush; output not yet
            // flushed can still be discarded by the catch block.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\n");
            // The conduit's def and string answers for this request decide which script text is
            // written below.
            JSPConduit jspConduit = JSPConduit.getJSPConduit( request );
            // The nav data starts null, so until updateNavigation runs, wizard-mode handlers find
            // no state: getButtonState reports buttons enabled, while handleBackPB, handleCancelPB
            // and handleDefaultPB navigate nowhere.
            out.write("\nvar oDSMerge_NavData = null;\n");
            out.write('\n');
            // These are enabled and disabled images for each of the four buttons; their sources
            // are assigned only in initializeNavigationPanel.
            out.write("\nvar m_backBtnImage\t\t\t= new Image();\nvar m_backBtnDisabledImage\t= new Image();\nvar m_closeBtnImage\t\t\t= new Image();\nvar m_closeBtnDisabledImage\t= new Image();\nvar m_nextBtnImage\t\t\t= new Image();\nvar m_nextBtnDisabledImage\t= new Image();\nvar m_startBtnImage\t\t\t= new Image();\nvar m_startBtnDisabledImage\t= new Image();\n");
            out.write('\n');
            out.write('\n');
            // enableDisableButton copies the src of the preloaded enabled or disabled image onto
            // the page element, and does nothing if either lookup returns null, for example for a
            // name other than the four known buttons.
            out.write("\nfunction enableDisableButton(\n\tsBN,\t");
            out.write("\n\tbState)\t");
            out.write("\n{\n\tvar xi;\n\tvar i;\n");
            out.write('\n');
            out.write("\n\t");
            out.write("\n\ti = getButtonImage( sBN );\n\tif (null == i)\n\t{\n\t\treturn;\n\t} ");
            out.write("\n\tif (bState)\n\t     xi = getButtonEnabledImage(  sBN );\n\telse xi = getButtonDisabledImage( sBN );\n\tif (null == xi)\n\t{\n\t\treturn;\n\t} ");
            out.write("\n\ti.src = xi.src;\n} ");
            out.write("\nfunction getButtonDisabledImage(\n\tsBN)\t");
            out.write("\n{\n\tvar\ti;\n");
            out.write('\n');
            // Names are matched with == against exactly four strings, so any other name, including
            // "DSMergePB_Finish", yields null.
            out.write("\n\tif      (\"DSMergePB_Back\"  == sBN) i = m_backBtnDisabledImage;\n\telse if (\"DSMergePB_Close\" == sBN) i = m_closeBtnDisabledImage;\n\telse if (\"DSMergePB_Next\"  == sBN) i = m_nextBtnDisabledImage;\n\telse if (\"DSMergePB_Start\" == sBN) i = m_startBtnDisabledImage;\n\telse                               i = null;\n");
            out.write("\n\treturn i;\n} ");
            out.write("\nfunction getButtonEnabledImage(\n\tsBN)\t");
            out.write("\n{\n\tvar\ti;\n");
            out.write('\n');
            out.write("\n\tif      (\"DSMergePB_Back\"  == sBN) i = m_backBtnImage;\n\telse if (\"DSMergePB_Close\" == sBN) i = m_closeBtnImage;\n\telse if (\"DSMergePB_Next\"  == sBN) i = m_nextBtnImage;\n\telse if (\"DSMergePB_Start\" == sBN) i = m_startBtnImage;\n\telse                               i = null;\n");
            out.write("\n\treturn i;\n} ");
            out.write("\nfunction getButtonImage(\n\tsBN)\t");
            out.write("\n{\n\tvar\te;\n");
            out.write('\n');
            // The page element is looked up as a named property of document, so the buttons must
            // carry these exact names.
            out.write("\n\tif      (\"DSMergePB_Back\"  == sBN) e = document.DSMergePB_Back;\n\telse if (\"DSMergePB_Close\" == sBN) e = document.DSMergePB_Close;\n\telse if (\"DSMergePB_Next\"  == sBN) e = document.DSMergePB_Next;\n\telse if (\"DSMergePB_Start\" == sBN) e = document.DSMergePB_Start;\n\telse                               e = null;\n");
            out.write("\n\treturn e;\n} ");
            out.write("\nfunction getButtonState(\n\tsBN)\t");
            out.write("\n{\n\t");
            // In wizard mode a button is enabled unless its disable flag is set, and Start reads
            // disableFinish; for example, disableNext true makes getButtonState("DSMergePB_Next")
            // return false, so handleNavigationPB posts nothing.
            if (jspConduit.def( "DSMerge.Wizard" ))
            {
                out.write("\n\t\tvar\tbState = false;\n");
                out.write('\n');
                out.write("\n\t\t");
                out.write("\n\t\tif (null != oDSMerge_NavData)\n\t\t{\n\t\t\tif      (\"DSMergePB_Back\"  == sBN) bState = oDSMerge_NavData.disableBack;\n\t\t\telse if (\"DSMergePB_Close\" == sBN) bState = oDSMerge_NavData.disableClose;\n\t\t\telse if (\"DSMergePB_Next\"  == sBN) bState = oDSMerge_NavData.disableNext;\n\t\t\telse if (\"DSMergePB_Start\" == sBN) bState = oDSMerge_NavData.disableFinish;\n\t\t} ");
                out.write("\n\n\t\treturn (!bState);\n\n\t");

            }
            else
            {
                // Outside wizard mode every button, known or not, is reported enabled.
                out.write("\n\t\treturn( true );\n\t");

            }


            out.write("\n} ");
            out.write("\nfunction handleBackPB()\n{\n\t");
            // In wizard mode Back navigates only when nav data exists and Back is not disabled,
            // and the handler returns false either way; outside wizard mode it returns true
            // without navigating.
            if (jspConduit.def( "DSMerge.Wizard" ))
            {
                out.write("\n\t\tif ((null != oDSMerge_NavData) &&\n\t\t\t (!oDSMerge_NavData.disableBack))\n\t\t{\n\t\t\t");
                out.write("\n\t\t\thandleNavigationPB( \"DSMergePB_Back\" );\n\t\t} ");
                out.write("\n\t\treturn( false );\n\n\t");

            }
            else
            {
                out.write("\n\t\treturn( true );\n\t");

            }
            out.write("\n} ");
            out.write("\nfunction handleCancelPB()\n{\n\tvar\tbReply;\n");
            out.write('\n');
            out.write("\n\t");
            // In wizard mode bReply is true when there is no nav data or Close is disabled, and
            // only a false bReply starts navigation, so the return value is true exactly when
            // nothing was posted.
            if (jspConduit.def( "DSMerge.Wizard" ))
            {
                out.write("\n\t\tbReply =\n\t\t\t((null == oDSMerge_NavData) ||\n\t\t\t oDSMerge_NavData.disableClose);\n");
                out.write("\n\t\tif (!bReply)\n\t\t{\n\t\t\t");
                out.write("\n\t\t\thandleNavigationPB( \"DSMergePB_Close\" );\n\t\t} ");

            }
            else
            {
                // Outside wizard mode Close always navigates and the handler returns false.
                out.write("\n\t\thandleNavigationPB( \"DSMergePB_Close\" );\n\t\tbReply = false;\n\t");

            }
            out.write("\n");
            out.write("\n\treturn( bReply );\n} ");
            out.write("\nfunction handleDefaultPB()\n{\n\tvar\tbReply;\n");
            out.write('\n');
            out.write("\n\t");
            // Same pattern as Cancel, keyed on disableNext; outside wizard mode it posts
            // "DSMergePB_Ok", which getButtonState accepts because it returns true for every name
            // in that mode.
            if (jspConduit.def( "DSMerge.Wizard" ))
            {
                out.write("\n\t\tbReply =\n\t\t\t((null == oDSMerge_NavData) ||\n\t\t\t oDSMerge_NavData.disableNext);\n");
                out.write("\n\t\tif (!bReply)\n\t\t{\n\t\t\t");
                out.write("\n\t\t\thandleNavigationPB( \"DSMergePB_Next\" );\n\t\t} ");

            }
            else
            {
                out.write("\n\t\thandleNavigationPB( \"DSMergePB_Ok\" );\n\t\tbReply = false;\n\t");

            }
            out.write("\n");
            out.write("\n\treturn( bReply );\n} ");
            // handleNavigationPB posts a button press through the main form: if the button is
            // enabled, Start is renamed to "DSMergePB_Finish", the other hidden field is cleared
            // so only the navigation value is sent, and the form is submitted only if the content
            // frame's validateForm returns true.
            out.write("\nfunction handleNavigationPB(\n\tsPB)\t");
            out.write("\n{\n\t");
            out.write("\n\twith (getMainDSMergeForm())\n\t{\n\t\t");
            out.write("\n\t\tif (getButtonState( sPB ))\n\t\t{\n\t\t\t");
            out.write("\n\t\t\tif (\"DSMergePB_Start\" == sPB)\n\t\t\t{\n\t\t\t\t");
            out.write("\n\t\t\t\tsPB = \"DSMergePB_Finish\";\n\t\t\t} ");
            out.write("\n\t\t\tDSMerge_Hidden_PB_Other.value      = \"\";\n\t\t\tDSMerge_Hidden_PB_Navigation.value = sPB;\n");
            out.write('\n');
            out.write("\n\t\t\t");
            out.write("\n\t\t\tif (parent.window.DSMerge_ContentFrame.validateForm())\n\t\t\t{\n\t\t\t\t");
            out.write("\n\t\t\t\tsubmitMain();\n\t\t\t} ");
            out.write("\n\t\t} ");
            out.write("\n\t} ");
            out.write("\n} ");
            out.write("\nfunction initializeNavigationPanel()\n{\n\t");
            // Each source is modules URL + "/DSMerge/images/DSM_" + button + ("Dis" when disabled)
            // + "_" + DSMerge.Lang + ".gif", so the Back disabled image ends in "DSM_BackDis_"
            // followed by the language string and ".gif".
            out.write("\n\tm_backBtnImage.src \t\t\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_Back_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n\tm_backBtnDisabledImage.src\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_BackDis_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n\tm_closeBtnImage.src\t\t\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_Close_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n\tm_closeBtnDisabledImage.src\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_CloseDis_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n\tm_nextBtnImage.src\t\t\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_Next_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n\tm_nextBtnDisabledImage.src\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_NextDis_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n\tm_startBtnImage.src\t\t\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_Start_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n\tm_startBtnDisabledImage.src\t= \"");
            out.print(jspConduit.getModulesUrl());
            out.write("/DSMerge/images/DSM_StartDis_");
            out.print(jspConduit.string("DSMerge.Lang"));
            out.write(".gif\";\n");
            out.write('\n');
            out.write("\n\t");
            // All buttons are shown disabled only after the images have sources, and the parent is
            // told the frame is ready only after that.
            out.write("\n\tshowDisabledButtons();\n");
            out.write('\n');
            out.write("\n\t");
            out.write("\n\tparent.window.frameLoaded( \"DSMerge_NavigationFrame\" );\n} ");
            // modifyNavigation applies a partial update: a null argument is ignored, and flags
            // left undefined are copied from the current state. For example, with current
            // {back:true, close:false, finish:true, next:false}, passing {disableNext:true} yields
            // {back:true, close:false, finish:true, next:true}. With no current state, undefined
            // flags become false in normalizeNavData.
            out.write("\nfunction modifyNavigation(\n\toData)\t");
            out.write("\n{\n\t");
            out.write("\n\tif (null == oData)\n\t{\n\t\t");
            out.write("\n\t\treturn;\n\t} ");
            out.write("\n\tif (null != oDSMerge_NavData)\n\t{\n\t\t");
            out.write("\n\t\tif (!(isDefined( oData.disableBack   ))) oData.disableBack   = oDSMerge_NavData.disableBack;\n\t\tif (!(isDefined( oData.disableClose  ))) oData.disableClose  = oDSMerge_NavData.disableClose;\n\t\tif (!(isDefined( oData.disableFinish ))) oData.disableFinish = oDSMerge_NavData.disableFinish;\n\t\tif (!(isDefined( oData.disableNext   ))) oData.disableNext   = oDSMerge_NavData.disableNext;\n\t} ");
            out.write("\n\tupdateNavigation( oData );\n} ");
            // If either argument is null the result is true only when both are null; otherwise
            // only the four disable flags are compared, and other properties are ignored.
            out.write("\nfunction navDataEqual(\n\toData1,\t");
            out.write("\n\toData2)\t");
            out.write("\n{\n\t");
            out.write("\n\tif ((null == oData1) || (null == oData2))\n\t{\n\t\t");
            out.write("\n\t\treturn( oData1 == oData2 );\n\t} ");
            out.write("\n\tif ((oData1.disableBack   == oData2.disableBack)   &&\n\t\t(oData1.disableClose  == oData2.disableClose)  &&\n\t\t(oData1.disableFinish == oData2.disableFinish) &&\n\t\t(oData1.disableNext   == oData2.disableNext))\n\t{\n\t\t");
            out.write("\n\t\treturn( true );\n\t} ");
            out.write("\n\treturn( false );\n} ");
            // A non-null argument is filled in place and returned, not copied, and every missing
            // flag defaults to false; a null argument gives a fresh object with all four flags
            // false.
            out.write("\nfunction normalizeNavData(\n\toData) ");
            out.write("\n{\n\tvar\tr;\n");
            out.write('\n');
            out.write("\n\t");
            out.write("\n\tif (null == oData)\n\t     r = new Object();\n\telse r = oData;\n");
            out.write("\n\t");
            out.write("\n\tif (!(isDefined( r.disableBack   ))) r.disableBack   = false;\n\tif (!(isDefined( r.disableClose  ))) r.disableClose  = false;\n\tif (!(isDefined( r.disableFinish ))) r.disableFinish = false;\n\tif (!(isDefined( r.disableNext   ))) r.disableNext   = false;\n");
            out.write("\n\t");
            out.write("\n\treturn( r );\n} ");
            out.write("\nfunction showDisabledButtons()\n{\n\tvar\toData;\n");
            out.write('\n');
            out.write("\n\t");
            // Goes through updateNavigation, so the stored nav data becomes all-disabled as well
            // as the images.
            out.write("\n\toData               = new Object();\n\toData.disableBack   = true;\n\toData.disableClose  = true;\n\toData.disableFinish = true;\n\toData.disableNext   = true;\n\tupdateNavigation( oData );\n} ");
            // updateNavigation stores the caller's normalized object itself as the current state,
            // so later changes the caller makes to that object change the stored flags. An update
            // equal to the current state returns early without touching images. Because the
            // starting state is null and a normalized object never is, the first call always
            // applies.
            out.write("\nfunction updateNavigation(\n\toData)\t");
            out.write("\n{\n\t");
            out.write("\n\twith (getNavigationDSMergeForm())\n\t{\n\t\tvar\ti;\n\t\tvar\tu;\n");
            out.write('\n');
            out.write("\n\t\t");
            out.write("\n\t\toData = normalizeNavData( oData );\n\t\tif (navDataEqual( oData, oDSMerge_NavData ))\n\t\t{\n\t\t\t");
            out.write("\n\t\t\treturn;\n\t\t} ");
            out.write("\n\t\toDSMerge_NavData = oData;\n");
            out.write('\n');
            out.write("\n\t\t");
            // Start is driven by disableFinish, matching getButtonState.
            out.write("\n\t\tenableDisableButton( \"DSMergePB_Back\",  !oData.disableBack   );\n\t\tenableDisableButton( \"DSMergePB_Close\", !oData.disableClose  );\n\t\tenableDisableButton( \"DSMergePB_Next\",  !oData.disableNext   );\n\t\tenableDisableButton( \"DSMergePB_Start\", !oData.disableFinish );\n\t} ");
            out.write("\n} ");
            out.write('\n');
        } catch (Throwable t) {
            // Buffered script is cleared so a partial script is not sent along with the error
            // page, and only then is the throwable passed to the page context.
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // The page context is released on every path; the factory check covers a failure in
            // getDefaultFactory itself.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
