package app.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope

/** Measures a layout's subcomposed [measurables] in [scope] under packed [constraints]. */
fun interface LayoutMeasurer {
    fun measure(scope: SubcomposeMeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult
}
