package semantics

import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The semantics keys the app's composables write. */
object SemanticsProperties {
    /** The scroll position a scrollable node reports. */
    @JvmField val scrollRange = Setter(androidx.compose.ui.semantics.SemanticsProperties.HorizontalScrollAxisRange)

    /** The progress a progress indicator reports. */
    @JvmField val progressRange = Setter(androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo)

    /** A flag-only key the app puts on nodes it looks for again. */
    @JvmField val marker = SemanticsPropertyKey<Unit>("Marker")

    /** Writes [key] on a node. */
    class Setter<T>(val key: SemanticsPropertyKey<T>) {
        fun setValue(receiver: SemanticsPropertyReceiver, value: T) {
            receiver[key] = value
        }
    }
}

/** The scroll range of a node: its position and its end, read when asked. */
fun RangeInfo(value: () -> Any, reverseScrolling: Boolean, maxValue: () -> Any) =
    ScrollAxisRange({ value() as Float }, { maxValue() as Float }, reverseScrolling)
