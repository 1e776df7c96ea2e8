package markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalUriHandler
import app.chat2.W_2
import app.chat2.i_2
import app.richtext3.RichTextContent
import com.halilibo.richtext.ui.RichTextScope

/**
 * [text] drawn as markdown by the chat message body; a link click opens its address. [enabled] and
 * [selectable] go to the body, [isExpanded] shows all of it.
 */
@Composable
fun MarkdownText(text: String, enabled: Boolean, selectable: Boolean, isExpanded: Boolean) {
    val uriHandler = LocalUriHandler.current
    RichTextContent(i_2(text), enabled, selectable, W_2(), { uriHandler.openUri(it) }, false, isExpanded)(RichTextScope, currentComposer, 0)
}
