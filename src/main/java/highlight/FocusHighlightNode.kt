package highlight

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/**
 * Draws its content scaled to [expandTo] while [isFocused] holds true and to [shrinkTo] otherwise.
 * The element (ai.grok.image.ui.internal.FocusHighlightElement) writes every field back on update;
 * [focusSafetyInset], [layoutInfo] and [onTranslationChanged] are held for it.
 */
class FocusHighlightNode(
    var shrinkTo: Float,
    var expandTo: Float,
    var isFocused: MutableState<Boolean>,
    var focusSafetyInset: Float,
    var layoutInfo: MutableState<out Any?>,
    var onTranslationChanged: ((Float, Float) -> Unit)?,
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0) {
                val scale = if (isFocused.value) expandTo else shrinkTo
                scaleX = scale
                scaleY = scale
            }
        }
    }
}
