// Stands in for compose-richtext's RichTextScope and its block composables (richtext-ui, not served
// by Maven Central): Heading, Text, FormattedList, CodeBlock, BlockQuote, HorizontalRule and Table,
// drawn plainly with material3 Text in Columns and Rows; the Text of an AnnotatedString (with its
// inline content) is the one the library's RichTextString Text draws through.
package com.halilibo.richtext.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.halilibo.richtext.ui.string.RichTextString

/** The receiver of the rich-text composables; its companion is the one scope the stand-in draws in. */
interface RichTextScope {
    companion object : RichTextScope
}

enum class ListType { Ordered, Unordered }

@Composable
fun RichTextScope.Text(text: RichTextString, modifier: Modifier = Modifier) {
    // Draws the built annotated string as it is, ignoring the current string style and inline
    // contents, which the library's Text applies.
    androidx.compose.material3.Text(text.annotated, modifier, style = LocalTextStyle.current)
}

@Composable
fun RichTextScope.Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
) {
    androidx.compose.material3.Text(
        text, modifier, overflow = overflow, softWrap = softWrap, maxLines = maxLines,
        inlineContent = inlineContent, onTextLayout = onTextLayout, style = LocalTextStyle.current,
    )
}

@Composable
fun RichTextScope.Heading(level: Int, text: RichTextString) {
    // Fixed sizes, levels past 3 all 16 sp; the library takes heading styles from the current
    // RichTextStyle.
    val size = when (level) { 1 -> 26; 2 -> 22; 3 -> 19; else -> 16 }
    androidx.compose.material3.Text(
        text.annotated,
        style = LocalTextStyle.current.copy(fontSize = size.sp, fontWeight = FontWeight.Bold),
    )
}

@Composable
fun <T> RichTextScope.FormattedList(
    listType: ListType,
    items: List<T>,
    startIndex: Int = 0,
    drawListItem: @Composable RichTextScope.(T) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items.forEachIndexed { index, item ->
            Row {
                // With startIndex 0 the third item shows 3.; unordered items get • at any depth,
                // where the library changes markers with nesting.
                val marker = if (listType == ListType.Ordered) "${startIndex + index + 1}." else "•"
                androidx.compose.material3.Text(marker, Modifier.width(20.dp))
                Column { drawListItem(item) }
            }
        }
    }
}

@Composable
fun RichTextScope.CodeBlock(text: String) {
    androidx.compose.material3.Text(
        text.trimEnd('\n'),
        Modifier.fillMaxWidth()
            .background(Color(0x14000000), RoundedCornerShape(6.dp))
            .padding(8.dp),
        style = LocalTextStyle.current.copy(fontFamily = FontFamily.Monospace),
    )
}

@Composable
fun RichTextScope.BlockQuote(children: @Composable RichTextScope.() -> Unit) {
    Row(Modifier.height(IntrinsicSize.Min)) {
        Column(Modifier.fillMaxHeight().width(3.dp).background(Color.Gray)) {}
        Column(Modifier.padding(start = 8.dp)) { children() }
    }
}

@Composable
fun RichTextScope.HorizontalRule() {
    HorizontalDivider()
}

/**
 * Takes cells as string lists, where the library's Table builds rows and cells through DSL blocks.
 */
@Composable
fun RichTextScope.Table(headerRow: List<RichTextString>, bodyRows: List<List<RichTextString>>) {
    Column(Modifier.border(1.dp, Color.Gray)) {
        (listOf(headerRow) + bodyRows).forEachIndexed { rowIndex, cells ->
            if (rowIndex > 0) HorizontalDivider(color = Color.Gray)
            Row(Modifier.height(IntrinsicSize.Min)) {
                cells.forEach { cell ->
                    androidx.compose.material3.Text(
                        cell.annotated,
                        Modifier.weight(1f).padding(6.dp),
                        style = LocalTextStyle.current.copy(
                            fontWeight = if (rowIndex == 0) FontWeight.Bold else LocalTextStyle.current.fontWeight
                        ),
                    )
                }
            }
        }
    }
}
