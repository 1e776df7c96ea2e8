/*
 * Renders message.b as markdown inside a RichTextScope through ButtonRow.x. It builds fixed parse
 * options and render options that allow selection only when enabled and selectable are both true.
 * It also builds a NodeBooleanProvider from the scope and a MarkdownNodeRenderer held in a
 * remembered slot. The renderer is rebuilt only when style or onLinkClick changes.
 */
package app.richtext3

import com.halilibo.richtext.ui.RichTextScope as Q_2
import androidx.compose.runtime.Composer
import app.chat2.W_2
import app.chat2.i_2
import com.halilibo.richtext.commonmark.MarkdownParseOptions
import com.halilibo.richtext.ui.string.RichTextRenderOptions
import t8.j_2 as ButtonRow

class RichTextContent(
    val message: i_2,
    val enabled: Boolean,
    val selectable: Boolean,
    val style: W_2,
    val onLinkClick: (String) -> Unit,
    val isCollapsed: Boolean,
    val isExpanded: Boolean
) : Function3<Q_2, Composer, Int, Unit> {

    override fun invoke(
        richTextState: Q_2,
        composer: Composer,
        modifiers: Int
    ) {
        val composerImpl = composer
        var changedFlags = modifiers
        // When the caller supplies no change bits for the scope (the low bits are 0), they are
        // computed here: 4 if the scope changed and 2 if it did not.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (composerImpl.changed(richTextState)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18 and the composer is skipping.
        // For example, flags 2 give 2 & 0x13 = 2, so that case still recomposes.
        if ((changedFlags and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val markdown = message.b
            val config = MarkdownParseOptions(false, true, true)
            val textStyle = RichTextRenderOptions.Default.copy(enabled && selectable, 50, delayExponent = 0.5, onlyRenderVisibleText = true)
            // isCollapsed fills the provider's selectable field and isExpanded its enabled field;
            // fillSize 0 selects the provider's first branch.
            val nodeBooleanProvider = NodeBooleanProvider(richTextState, isCollapsed, isExpanded, 0)
            composerImpl.startReplaceGroup(-1633490746)
            val changed = composerImpl.changed(style) or composerImpl.changed(onLinkClick)
            var cachedRenderer = composerImpl.rememberedValue()
            if (changed || cachedRenderer === Composer.Empty) {
                cachedRenderer = MarkdownNodeRenderer(style, onLinkClick)
                composerImpl.updateRememberedValue(cachedRenderer)
            }
            val typography = cachedRenderer as Function4<*, *, *, *, *>
            composerImpl.endReplaceGroup()
            // Only the scope's change bits (0xe) are forwarded, together with 0x1000; the final 32
            // goes with the null argument.
            ButtonRow.x(
                richTextState,
                markdown,
                config,
                textStyle,
                nodeBooleanProvider,
                typography,
                null,
                composerImpl,
                (changedFlags and 0xe) or 0x1000,
                32
            )
        }
    }
}
