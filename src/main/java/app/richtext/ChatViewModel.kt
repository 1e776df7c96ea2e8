package app.richtext

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import runtime.call

/** Rich-text blocks for Java restart lambdas that hold their composer. */
object ChatViewModel {
    /**
     * [content] stacked in a column under [modifier] (none: the plain modifier), with [style] in
     * force when it is a rich-text style.
     */
    @JvmStatic
    fun ComposableContent(modifier: Modifier?, style: Any?, content: Function3<*, Composer, Int, *>,
                          composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            val column: @Composable () -> Unit = {
                Column(modifier ?: Modifier) {
                    // A direct call: a cast to a composable function type would check the lambda's
                    // arity, which a ComposableLambda does not report as 3.
                    @Suppress("UNCHECKED_CAST")
                    (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
                }
            }
            if (style is ChatMessageState) {
                CompositionLocalProvider(MessageBubble.LocalStyle provides style, column)
            } else {
                column()
            }
        }

    /** Rich text under [modifier] in [style], the default style when none is given. */
    @JvmStatic
    fun ChatContent(modifier: Modifier?, style: ChatMessageState?, content: Function3<*, Composer, Int, *>, composer: Composer,
                    changed: Int, defaults: Int) = ComposableContent(modifier, style ?: ChatMessageState.j, content, composer, changed, defaults)

    /**
     * A table of [columns] columns: each row of [rows] is a list of cell composables, measured by
     * [tableMeasurer] and placed [cellSpacing] px apart; [drawDecorations] turns the laid-out row
     * and column offsets into the modifier that draws borders. [hasHeader] is not read here.
     */
    @JvmStatic
    fun ChatList(columns: Int, rows: List<*>, hasHeader: Boolean, drawDecorations: Function1<TableLayoutResult, Modifier>, cellSpacing: Float,
                 tableMeasurer: TableMeasurer, modifier: Modifier?, composer: Composer, changed: Int) = composer.call {
        var layoutResult by remember { mutableStateOf<TableLayoutResult?>(null) }
        val decorations = layoutResult?.let { drawDecorations(it) } ?: Modifier
        Layout(
            content = {
                for (row in rows) for (cell in row as List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (cell as @Composable () -> Unit)()
                }
            },
            modifier = (modifier ?: Modifier).then(decorations),
        ) { measurables, constraints ->
            val rowMeasurables = ArrayList<List<Any>>(measurables.chunked(columns))
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            val measurements = tableMeasurer.measure(rowMeasurables, constraints.value)
            val spacing = cellSpacing.toInt()
            val columnOffsets = ArrayList<Int>()
            var x = spacing
            for (width in measurements.columnWidths) {
                columnOffsets += x
                x += (width as Int) + spacing
            }
            val rowOffsets = ArrayList<Int>()
            var y = spacing
            for (height in measurements.rowHeights) {
                rowOffsets += y
                y += (height as Int) + spacing
            }
            layout(x.coerceAtMost(if (constraints.hasBoundedWidth) constraints.maxWidth else x), y) {
                measurements.rowPlaceables.forEachIndexed { row, cells ->
                    (cells as List<*>).forEachIndexed { column, cell ->
                        (cell as Placeable).place(columnOffsets[column], rowOffsets[row])
                    }
                }
                layoutResult = TableLayoutResult(ArrayList(rowOffsets + y), ArrayList(columnOffsets + x))
            }
        }
    }
}
