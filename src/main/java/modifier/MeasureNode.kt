package modifier

import layout.Measurable

/** A layout modifier node. */
interface MeasureNode

/** A measurable seen through the layout node that wraps it. */
class ScopedMeasurable(val node: MeasureNode, val measurable: Measurable) : Measurable

/** Measures a measurable under packed constraints. */
fun interface MeasurePolicy {
    fun measure(measurable: ScopedMeasurable, constraints: Long): Any?
}
