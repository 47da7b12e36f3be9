/*
 * Writes the JavaScript for the question dialog. handleQuestionPB turns the pressed button into an
 * array of responses and passes it to window.opener.questionApply. setFocusAndInitializeForm puts
 * focus on the first answer control, and tooManySelections shows a localized limit message. The
 * emitted script branches on the conduit variables Question_Type, Question_MaxInput and
 * Question_List_Count with the same tests the page file uses to build its controls. That way it
 * only refers to form fields the page actually writes.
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

public class DSM_EMBoxQuestion_js_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    private static String jsString(String s) {
        if (s == null) return "";
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '"' || c == '\'') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == '>' || c == '&'
                    || c == '\u2028' || c == '\u2029') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) sb.append('0');
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }



  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspFactory = null;
    JspWriter out = null;
    PageContext pageContext = null;

    try {
      _jspFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      // Arguments: no error page, the page takes part in a session, an 8192-char buffer, and
      // autoflush on.
      pageContext = _jspFactory.getPageContext(this, request, response,
                  null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\n");

        // DEFINE: Script conduit
        JSPConduit _jspConduit = JSPConduit.getJSPConduit(request);

      out.write(" \nfunction handleQuestionPB(\n\tsPB)\t");
      out.write(" \n{\n\t");
      out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\tvar\taResponses;\n\t\tvar\tcSel;\n\t\tvar\te;\n\t\t\n\n\t\t");
      out.write(" \n\t\taResponses = new Array();\n\t\t\n\n\t\t");
      // The Yes and No buttons each give a single fixed response. Ok collects the answers
      // according to the question type, and any other button name falls through to the
      // internal-error alert.
      out.write(" \t\t\n\t\tif      (sPB == \"DSMergePB_Yes\") aResponses[0] = \"yes\";\t");
      out.write(" \n\t\telse if (sPB == \"DSMergePB_No\")  aResponses[0] = \"no\";\t");
      out.write(" \n\t\telse if (sPB == \"DSMergePB_Ok\")\n\t\t{\n\t\t\t");
 // For a text-input question, one assignment is written per Answer_ field while qi stays below
 // Question_MaxInput. With a maximum of 2 and a numeric lt, this yields aResponses[0] =
 // Answer_0.value and aResponses[1] = Answer_1.value.
 if ("input".equals( _jspConduit.var( "Question_Type" ))) {
 _jspConduit.set( "qi", "0" );
 while( _jspConduit.lt( _jspConduit.var( "qi" ), _jspConduit.var( "Question_MaxInput" ))) {
 _jspConduit.set( "qn", _jspConduit.plus( "Answer_", _jspConduit.var( "qi" )) );
      out.write("\n\t\t\t\t\taResponses[");
      out.print( _jspConduit.var( "qi" ));
      out.write("] = ");
      out.print( _jspConduit.var( "qn" ));
      out.write(".value;\n\t\t\t\t\t\n\t\t\t\t\t");
 _jspConduit.inc( "qi" );
 } // end while
 } // end if input
 else if ("list".equals( _jspConduit.var( "Question_Type" ))) {
  // This is the inverse of the page's gte("1", Question_MaxInput) test. Here it is the
  // multi-choice case, so the script walks the ListItem_ checkboxes the page writes instead of the
  // Answer_List select.
  if (!_jspConduit.gte( "1", _jspConduit.var( "Question_MaxInput" ))) {
      out.write(" \n\t\t\t\t\tcSel = 0;\n\n\t\t\t\t\t");
 _jspConduit.set( "qIndex", "0" );
 while( _jspConduit.lt( _jspConduit.var( "qIndex" ), _jspConduit.var( "Question_List_Count" ))) {
 _jspConduit.set( "cBoxName", _jspConduit.plus( "ListItem_", _jspConduit.var( "qIndex" )) );
      out.write("\n\t\t\t\t\t\te = getElement( \"");
      out.print( _jspConduit.var( "cBoxName" ));
      out.write("\" );\n\t\t\t\t\t\tif ((null != e) && e.checked)\n\t\t\t\t\t\t{\n\t\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t\tif (cSel >= Number( \"");
      // The limit is written escaped inside a string literal and converted with Number in the
      // browser. Once cSel reaches it, a further checked box stops collection and shows the limit
      // message.
      out.print( jsString( _jspConduit.var( "Question_MaxInput" )));
      out.write("\" ))\n\t\t\t\t\t\t\t{\n\t\t\t\t\t\t\t\t");
      out.write(" \n\t\t\t\t\t\t\t\ttooManySelections();\n\t\t\t\t\t\t\t\treturn;\n\t\t\t\t\t\t\t} ");
      out.write(" \n\t\t\t\t\t\t\taResponses[cSel++] = e.value;\n\t\t\t\t\t\t} ");
 _jspConduit.inc( "qIndex" );
 } // end while
 } // end if
 else {
      // Single-choice list: the response is the text of the selected option in Answer_List.
      out.write(" \n\t\t\t\t\taResponses[0] =\n\t\t\t\t\t\tAnswer_List.options[Answer_List.selectedIndex].text;\n\t\t\t\t\t\t\n\t\t\t\t");
 } // end else
 } // end if-else if
      out.write("\n\t\t} ");
      // Closes the Ok branch. This else catches any button name other than the three above.
      out.write(" \n\n\t\t\n\t\telse\n\t\t{\n\t\t\t");
      out.write(" \n\t\t\talert( \"");
      out.print( _jspConduit.string( "DSMerge.InternalError.UnknownPB" ));
      out.write("\" );\n\t\t\treturn;\n\t\t} ");
      // The responses are only sent when the opening window is still usable; otherwise a localized
      // error is shown and nothing is applied.
      out.write(" \n\t\tif (!(isOpenerValid()))\n\t\t{\n\t\t\t");
      out.write(" \n\t\t\talert( \"");
      out.print( _jspConduit.string( "DSMerge.Error.CantAccessOpener_Question" ));
      out.write("\" );\n\t\t\treturn;\n\t\t} ");
      out.write(" \n\t\twindow.opener.questionApply( aResponses );\n\t} ");
      out.write(" \n} ");
      out.write(" \nfunction setFocusAndInitializeForm()\n{\n\t");
      out.write(" \n\twith (getMainDSMergeForm())\n\t{\n\t\t");
 // Any other type, such as "yesNo", and a list of checkboxes emit an empty with block.
 if ("input".equals( _jspConduit.var( "Question_Type" ))) {
      out.write("\n\t\t\tAnswer_0.focus();\n\t\t\t\n\t\t");
 } // end if
 else if ("list".equals( _jspConduit.var( "Question_Type" )) && _jspConduit.gte( "1", _jspConduit.var( "Question_MaxInput" ))) {
      out.write("\n\t\t\tAnswer_List.selectedIndex = 0;\n\t\t\tAnswer_List.focus();\n\t\t");
 } // end else
      out.write("\n\t} ");
      out.write(" \n} ");
      out.write(" \nfunction tooManySelections()\n{\n\t");
 // Fetches the localized message into a conduit variable, then formats it with the escaped
 // Question_MaxInput as its argument.
 _jspConduit.set( "errStr", _jspConduit.string( "DSMerge.Error.TooManySelections" ));
      out.write("\n\talert( \"");
      out.print( JSPConduit.formatMessage ( _jspConduit.var( "errStr" ), new String[] { jsString( _jspConduit.var( "Question_MaxInput" ))} ));
      out.write("\" );\n\treturn;\n} ");
      out.write(" \n");

    } catch (Throwable t) {
      // Discards buffered partial output before the page context handles the error. The finally
      // block releases the page context on every path.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspFactory != null) _jspFactory.releasePageContext(pageContext);
    }
  }
}
