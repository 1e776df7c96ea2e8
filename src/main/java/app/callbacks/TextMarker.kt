package app.callbacks

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect

/** Parent data of a text's link child: [bounds] is where the link's range lies in the laid-out text. */
fun interface TextMarker {
    fun bounds(): IntRect
}

/**
 * Measures a text's link children to their ranges' bounds, each with where it goes; none while
 * [shouldMeasure] says the links are not to be measured yet.
 */
internal fun MeasureScope.measureMarkedChildren(children: List<Measurable>, shouldMeasure: () -> Any?): List<Pair<Placeable, IntOffset>>? {
    if (shouldMeasure() != true) return null
    return children.map {
        val bounds = (it.parentData as TextMarker).bounds()
        Pair(it.measure(Constraints.fixed(bounds.width, bounds.height)), bounds.topLeft)
    }
}
