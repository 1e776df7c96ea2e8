/*
 * Renders message text as markdown, truncating very long input, and passes fixed parse and render
 * options, a node handler and a node renderer to the markdown composable.
 */
package app.ui5

import com.halilibo.richtext.commonmark.MarkdownParseOptions as b_2
import com.halilibo.richtext.ui.RichTextScope as Q_2
import com.halilibo.richtext.ui.string.RichTextRenderOptions as e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.richtext3.NodeBooleanProvider as NodeHandler
import t8.Markdown as x

/**
 * RichText（Markdown）レンダリング機能
 * 長いテキスト（20,000文字超）の処理を含む
 */
@Composable
fun Q_2.RichTextContent(
    text: String,
    enhanced: Boolean,
    isUserMessage: Boolean,
    enhancementAvailable: Boolean,
    interactive: Boolean,
) {
    // For example, a 25,000-character text keeps its first 20,000 characters plus a newline and
    // "...", giving 20,004 characters.
    val displayText = if (text.length > 20000) text.take(20000) + "\n..." else text
    val markdownSettings = b_2(false, true, true)

    val style = e_2.Default.copy(enhanced && isUserMessage && enhancementAvailable, 10, delayExponent = 0.2, onlyRenderVisibleText = false)

    val handler = NodeHandler(this, interactive, enhanced, 1)
    // remember keeps one renderer reference across recompositions instead of creating a new one
    // each time.
    val nodeRenderer = remember { Q_2::MarkdownContentRenderer }

    x(
        displayText,
        markdownSettings,
        style,
        handler,
        nodeRenderer,
    )
}
