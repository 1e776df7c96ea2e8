/*
 * A single measure policy whose variant picks one of four layouts, with arg1 and arg2 cast per
 * variant. Variant 0 places unmarked children into rects supplied by arg2, hands TextMarker
 * children to measureMarkedChildren, and fills the full maximum constraints. Variant 1 measures a
 * single child with constraints held in state and offsets it by its growth over the last recorded
 * size. Variant 2 stacks an optional icon and text, subject to minimum tab heights. Any other
 * variant pushes a layout direction to a PopupHostView and lays out nothing.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.compose.TextSlot
import app.material.TabSizes
import app.material.TextIconPlacement
import app.placement.MeasurePlacement
import app.window.Layouts
import app.window.PopupHostView
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

class MeasurePolicyImpl(val variant: Int, val arg1: Any?, val arg2: Any?) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        when (variant) {
            0 -> {
                val children = ArrayList<Measurable>(measurables.size)
                for (i in 0 until measurables.size) {
                    val measurable = measurables[i]
                    // TextMarker children are left for the second pass below. This list keeps the
                    // others in their original order, which the rect indexes depend on.
                    if (measurable.parentData !is TextMarker) {
                        children.add(measurable)
                    }
                }
                // arg2 yields one optional rect per unmarked child. A null list makes placements
                // null.
                val rects = (arg2 as () -> List<Rect?>?).invoke()
                val placements: ArrayList<Pair<Placeable, IntOffset>>?
                if (rects != null) {
                    placements = ArrayList(rects.size)
                    // Child i is measured for rect i, so there must be at least as many unmarked
                    // children as rects. A null rect leaves its child unmeasured and adds no
                    // entry.
                    for (i in 0 until rects.size) {
                        val rect = rects[i]
                        val placement = if (rect != null) {
                            // Each child is measured to fit the rect at the same index
                            val placeable = children[i].measure(
                                Constraints(
                                    maxWidth = floor(rect.right - rect.left).toInt(),
                                    maxHeight = floor(rect.bottom - rect.top).toInt()
                                )
                            )
                            // Size is floored and offset rounded, with minimums of zero. For a
                            // rect from x 10.6 to 30.2, maxWidth is floor(19.6) = 19 and the x
                            // offset is 11.
                            Pair(placeable, IntOffset(rect.left.roundToInt(), rect.top.roundToInt()))
                        } else {
                            null
                        }
                        if (placement != null) {
                            placements.add(placement)
                        }
                    }
                } else {
                    placements = null
                }
                val markedChildren = ArrayList<Measurable>(measurables.size)
                for (i in 0 until measurables.size) {
                    val measurable = measurables[i]
                    if (measurable.parentData is TextMarker) {
                        markedChildren.add(measurable)
                    }
                }
                // Children marked with TextMarker are measured separately, with arg1 passed as the
                // provider.
                val markedPlacements = measureMarkedChildren(markedChildren, arg1 as () -> Any?)
                val measurePlacement = MeasurePlacement(4, placements, markedPlacements)
                // The layout claims the full maximum width and height, whatever its children
                // measure.
                return layout(constraints.maxWidth, constraints.maxHeight, emptyMap(), measurePlacement)
            }
            1 -> {
                val measurable = measurables.firstOrNull()
                if (measurable != null) {
                    // Only the first child is measured, using the constraints held in the arg1
                    // state. With no children, the layout is 0 by 0.
                    val placeable = measurable.measure((arg1 as MutableState<Constraints>).value)
                    val sizeState = arg2 as MutableState<IntSize?>
                    // Offsets are the growth since the last recorded size, clamped at zero. For
                    // example, a last size of 100x40 and a new size of 120x30 give dx 20 and dy
                    // -10, so the child sits at (20, 0). With no recorded size, both offsets are
                    // 0.
                    val dx = placeable.width - (sizeState.value?.width ?: placeable.width)
                    val offsetX = if (dx < 0) 0 else dx
                    val dy = placeable.height - (sizeState.value?.height ?: placeable.height)
                    val offsetY = if (dy >= 0) dy else 0
                    val lastSize = sizeState.value
                    // The state is written only when the size changes. The offsets above use the
                    // size from before this write.
                    if (lastSize == null || placeable.width != lastSize.width ||
                        sizeState.value.let { it == null || placeable.height != it.height }
                    ) {
                        sizeState.value = IntSize(placeable.width, placeable.height)
                    }
                    return layout(placeable.width, placeable.height, emptyMap()) {
                        placeable.place(offsetX, offsetY)
                    }
                }
                return layout(0, 0, emptyMap()) {}
            }
            2 -> {
                val textSlot = arg1 as TextSlot?
                val textPlaceable: Placeable? = if (textSlot != null) {
                    // The text and icon children are found by layoutId, and first throws if the
                    // slot is set but no child has that id. Text gets a minHeight of 0, so it may
                    // be shorter than the incoming minimum.
                    measurables.first { it.layoutId == "text" }.measure(constraints.copy(minHeight = 0))
                } else {
                    null
                }
                val iconPlaceable: Placeable? = if ((arg2 as Function2<*, *, *>?) != null) {
                    measurables.first { it.layoutId == "icon" }.measure(constraints)
                } else {
                    null
                }
                val width = max(textPlaceable?.width ?: 0, iconPlaceable?.width ?: 0)
                // The minimum height depends on whether both parts are present. Content height is
                // icon plus text. For example, with a 24 px icon, 20 px text and extraHeight at 20
                // px, the candidate is 64, and the larger of that and the minimum wins.
                val minHeight = (if (textPlaceable != null && iconPlaceable != null) TabSizes.combinedHeight else TabSizes.singleHeight).roundToPx()
                val contentHeight = (iconPlaceable?.height ?: 0) + (textPlaceable?.height ?: 0)
                val height = max(minHeight, TabSizes.extraHeight.roundToPx() + contentHeight)
                // Baselines come only from the text; without text they stay null.
                val firstBaseline = if (textPlaceable != null) textPlaceable[FirstBaseline] else null
                val lastBaseline = if (textPlaceable != null) textPlaceable[LastBaseline] else null
                val placement = TextIconPlacement(textPlaceable, iconPlaceable, this, width, height, firstBaseline, lastBaseline)
                return layout(width, height, emptyMap(), placement)
            }
            else -> {
                (arg1 as PopupHostView).setParentLayoutDirection(arg2 as LayoutDirection)
                // This branch only forwards the arg2 layout direction to the popup host in arg1,
                // and the layout occupies no space.
                return layout(0, 0, emptyMap(), Layouts.empty)
            }
        }
    }
}
