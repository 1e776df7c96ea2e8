package t

import app.chat2.W_2
import ast.ASTNode
import ast.AstLink
import com.halilibo.richtext.ui.string.RichTextString

/** The message body's inline renderer. */
object e_2 {
    /**
     * A link's text is drawn by [fill] inside a link format whose click hands the destination to
     * [onNodeClick]; any other node is drawn by [fill] alone. The chat item is not read.
     */
    @JvmStatic
    fun e(chatItem: W_2?, onNodeClick: (String) -> Unit, node: ASTNode, builder: RichTextString.Builder, fill: () -> Unit): Any? {
        val type = node.type
        if (type !is AstLink) return fill()
        val index = builder.pushFormat(RichTextString.Format.Link { onNodeClick(type.destination) })
        fill()
        builder.pop(index)
        return Unit
    }
}
