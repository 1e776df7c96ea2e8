/*
 * Measures a header made of a static child and a dynamic child, reports the expanded and collapsed
 * heights to the shared CollapsingHeaderState, and lays out at the height that state currently
 * holds. The static child is pinned to the top and the dynamic child to the bottom.
 */
package app.collapsing

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

import app.collapsing.StaticParentData as Functions
import logging.LogLevel
import logging.LogEntry as LoggedException
import logging.LogRegistry as Logger

internal class CollapsingHeaderPolicy(
    private val headerState: CollapsingHeaderState,
    private val layoutStrategy : SessionState
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Height is unbounded so each child reports its natural height; only the width limits come
        // from the parent.
        val placeables = measurables.map {
            it.measure(constraints.copy(maxHeight = Int.MAX_VALUE))
        }

        var dynamicHeight = 0
        var staticHeight = 0
        // When several children share a kind, the last one's height wins. A child with other
        // parent data is logged to every sink that accepts Error level and is still placed at the
        // top.
        placeables.forEach {
            when (it.parentData) {
                is Functions -> staticHeight = it.height
                is DynamicParentData -> dynamicHeight = it.height
                else -> {
                    val message = Logger.format("All items in CollapsingHeader must be either call either Modifier.static() or Modifier.dynamic()", null)
                    val error = LoggedException(message, null)
                    Logger.sinks.values
                        .filter { sink -> sink.minLevel <= LogLevel.Error }
                        .forEach { sink ->
                            sink.e("All items in CollapsingHeader must be either call either Modifier.static() or Modifier.dynamic()", error, null)
                        }
                }
            }
        }

        val headerHeight = staticHeight
            .coerceIn(constraints.minHeight, constraints.maxHeight)

        // Ordinal 0 collapses to the dynamic child alone and ordinal 1 to both stacked, e.g.
        // static 200 and dynamic 56 give 256 before clamping.
        val collapsedHeight = when (layoutStrategy.ordinal) {
            0 -> dynamicHeight
            1 -> dynamicHeight + headerHeight
            else -> throw NoWhenBranchMatchedException()
        }
            .coerceIn(constraints.minHeight, constraints.maxHeight)

        // maxOf throws on an empty list, so at least one child is required.
        val width = placeables.maxOf { it.width }
            .coerceIn(constraints.minWidth, constraints.maxWidth)

        headerState.setConstraints(headerHeight, collapsedHeight)

        // The layout height comes from the state after setConstraints, not from the measured
        // heights directly.
        val height = headerState.heightState.intValue
        return layout(width, height) {
            // The dynamic child sits flush with the bottom: height 150 and dynamic 56 give y 94.
            placeables.forEach { placeable ->
                val y = if (placeable.parentData is DynamicParentData) height - dynamicHeight else 0
                placeable.placeRelative(0, y)
            }
        }
    }
}
