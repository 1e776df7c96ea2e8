package app.core2

import runtime.MutableValue

/** A video mode: its input moves from a source state to a target state. */
class VideoMode(@JvmField val inputMode: InputMode) {
    /** Combines the source and target once both are known. */
    class InputMode(
        @JvmField val sourceState: MutableValue,
        @JvmField val targetState: MutableValue,
        private val combiner: (Any, Any) -> Any?,
    ) {
        fun combine(source: Any, target: Any): Any? = combiner(source, target)
    }
}
