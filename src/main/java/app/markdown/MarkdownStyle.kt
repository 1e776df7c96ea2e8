package app.markdown

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

/** How a message's markdown is drawn: spacing, code blocks, tables, inline styles and what a link click does. */
data class MarkdownStyle(
    val paragraphSpacing: TextUnit,
    /** A link's address and the item it is in. */
    val onLinkClick: (String, String) -> Unit,
    val headingSpacing: HeadingSpacing,
    val codeBlock: CodeBlockStyle,
    val table: TableStyle,
    val textStyles: MarkdownTextStyles,
)

/** Space above and below each heading level (1 to 6). */
class HeadingSpacing(private val spacing: List<TextUnit>) {
    companion object {
        /** The same space for every level. */
        fun uniform(spacing: TextUnit): HeadingSpacing = HeadingSpacing(List(6) { spacing })
    }
}

/** A code block's text style, its container modifier, inner padding and whether long lines wrap. */
data class CodeBlockStyle(val textStyle: TextStyle, val modifier: Modifier, val padding: TextUnit, val wordWrap: Boolean)

/** A table's cell width bound, its cell padding and its border. */
data class TableStyle(val cellWidth: TableCellWidth, val cellPadding: Float, val border: TableBorder)

/** The widest a table column may grow, in dp. */
data class TableCellWidth(val maxWidth: Float)

/** The lines drawn around and between table cells. */
data class TableBorder(val color: Color, val width: Dp)

/** A thin grey line. */
val DefaultTableBorder = TableBorder(Color.Gray.copy(alpha = 0.4f), 1.dp)

/** The inline styles: code spans and links. */
data class MarkdownTextStyles(val code: SpanStyle, val links: TextLinkStyles)
