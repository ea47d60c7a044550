/*
 * Html calls handleTag for each tag it does not know; this handler acts only on size and ignores
 * every other tag.
 */
package unnamed

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import org.xml.sax.XMLReader

/** Html tag handler for the app's own <size> tag: its text is drawn one and a half times as large. */
class HtmlTagHandler : Html.TagHandler {
    /**
     * -1 means no <size> is open; otherwise it holds the text length when the tag opened.
     */
    private var start = -1

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (!tag.equals("size", ignoreCase = true)) return
        if (opening) {
            start = output.length
        } else if (start in 0..output.length) {
            output.setSpan(RelativeSizeSpan(1.5f), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = -1
        }
    }
}
