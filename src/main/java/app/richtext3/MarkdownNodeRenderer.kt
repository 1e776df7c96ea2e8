/*
 * Adapts a four-argument rich-text node callback to AppUtils.e. It forwards the stored chat item
 * and click handler together with the node, string builder and fill callback, and it ignores the
 * RichTextScope argument.
 */
package app.richtext3

import com.halilibo.richtext.ui.RichTextScope as Q_2
import app.chat2.W_2
import ast.ASTNode as C_2
import com.halilibo.richtext.ui.string.RichTextString.Builder as f_2
import t.e_2 as AppUtils

class MarkdownNodeRenderer(
    val chatItem: W_2,
    val onNodeClick: (String) -> Unit
) : Function4<Q_2, C_2, f_2, () -> Unit, Any?> {

    override fun invoke(
        markdown: Q_2,
        node: C_2,
        style: f_2,
        fill: () -> Unit
    ): Any? = AppUtils.e(chatItem, onNodeClick, node, style, fill)
}
