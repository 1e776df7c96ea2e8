package app.chat.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ast.ASTNode
import ast.AstFencedCodeBlock
import com.halilibo.richtext.ui.CodeBlock
import com.halilibo.richtext.ui.RichTextScope
import math.AstDisplayMath

/**
 * Draws the message blocks the chat shows its own way and returns true for them: a fenced code
 * block under its language name, and display math on its own centred line without its "\[" "\]"
 * delimiters. Any other node returns false, for the markdown's own drawing.
 */
@Composable
fun RichTextScope.MessageNode(node: ASTNode, animate: Boolean, expanded: Boolean, dimmed: Boolean): Boolean {
    when (val type = node.type) {
        is AstFencedCodeBlock -> Column {
            if (type.info.isNotBlank()) Text(type.info, style = LocalTextStyle.current.copy(fontSize = 12.sp))
            CodeBlock(type.literal)
        }
        is AstDisplayMath -> Text(
            type.literal.removePrefix("\\[").removeSuffix("\\]").trim(),
            Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(fontFamily = FontFamily.Serif, textAlign = TextAlign.Center),
        )
        else -> return false
    }
    return true
}
