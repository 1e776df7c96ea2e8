/*
 * Stacks the header above the body. The header is measured first with an unbounded height, the
 * body gets only the height left over, and the layout reports their combined size within the
 * incoming constraints.
 */
package app.collapsing

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object HeaderMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val headerPlaceable = measurables
            .find { it.layoutId == UnitId.Header }
            ?.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
        val headerWidth = headerPlaceable?.width ?: 0
        val headerHeight = headerPlaceable?.height ?: 0

        // The body gets whatever height the header leaves over.
        val remainingAvailableHeight = (constraints.maxHeight - headerHeight).coerceAtLeast(0)
        val bodyConstraints = constraints.copy(minHeight = 0, maxHeight = remainingAvailableHeight)
        val bodyPlaceable = measurables
            .find { it.layoutId == UnitId.Body }
            ?.measure(bodyConstraints)
        val bodyWidth = bodyPlaceable?.width ?: 0
        val bodyHeight = bodyPlaceable?.height ?: 0

        val layoutWidth = maxOf(headerWidth, bodyWidth).coerceIn(constraints.minWidth, constraints.maxWidth)
        // Example: with max 800 and a header of 300, the body may use at most 500; a header of 900
        // leaves the body 0, and the total is clamped to 800.
        val layoutHeight = (bodyHeight + headerHeight).coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(layoutWidth, layoutHeight) {
            headerPlaceable?.place(x = 0, y = 0)
            // The body starts directly below the header's measured height.
            bodyPlaceable?.place(x = 0, y = headerHeight)
        }
    }
}
