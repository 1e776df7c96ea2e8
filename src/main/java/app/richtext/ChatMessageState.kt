package app.richtext

import androidx.compose.ui.unit.sp

/**
 * The style of rich text, its parts in the order the rich-text code reads them: [a] the spacing
 * between paragraphs (a boxed TextUnit), then the heading, list, block-quote, code-block, table,
 * info-panel, string and rule styles ([b] to [i]); null parts take the defaults.
 */
class ChatMessageState(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
) {
    companion object {
        /** The default style: 8 sp between paragraphs, default parts. */
        @JvmField
        val j = ChatMessageState(8.sp, null, null, null, null, null, null, null, null)
    }
}
