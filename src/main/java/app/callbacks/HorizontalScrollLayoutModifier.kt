package app.callbacks

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.min

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResult?
) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // When the content is at least as wide as the max width, measure it without a width limit;
        // otherwise keep the incoming constraints
        val maxWidth = if (measurable.maxIntrinsicWidth(constraints.maxHeight) >= constraints.maxWidth) {
            constraints.copy(maxWidth = Constraints.Infinity)
        } else {
            constraints
        }
        val placeable = measurable.measure(maxWidth)
        // Capped so this layout never reports more than the incoming max width, even when the
        // child was measured unbounded.
        val width = min(placeable.width, constraints.maxWidth)
        val height = placeable.height
        return layout(width, height) {
            // The cursor, 2 dp thick, at its place in the laid-out text (the left edge without a
            // layout); place() does not mirror, so the text's own x serves in either direction.
            val cursorLeft = textLayoutResultProvider()?.getCursorRect(transformedText.offsetMapping.originalToTransformed(cursorOffset))?.left ?: 0f
            scrollerPosition.update(cursorLeft, cursorLeft + 2.dp.roundToPx(), width, placeable.width)
            // Shifting left by the scroll value shows the part of the wider child that the
            // scroller points at.
            placeable.place(-scrollerPosition.value, 0)
        }
    }
}
