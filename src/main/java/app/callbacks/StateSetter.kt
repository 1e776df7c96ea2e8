/*
 * Writes a value into the target state, cast according to the variant: the shown text of a
 * ToggleState, a list, layout coordinates, any value as is, or otherwise a map.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.text.ToggleState

class StateSetter(val target: MutableState<Any?>?, val variant: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val toggleState = value as ToggleState
                // The alternate text is written while showingAlternate is set, and the original
                // text otherwise.
                val text = if (toggleState.showingAlternate) toggleState.alternate else toggleState.original
                target!!.value = text
            }
            1 -> {
                val list = value as List<*>
                // Only variant 1 tolerates a null target, by skipping the write; the other
                // variants throw.
                target?.value = list
            }
            2 -> {
                target!!.value = value as LayoutCoordinates
            }
            3 -> {
                target!!.value = value
            }
            else -> {
                target!!.value = value as Map<*, *>
            }
        }
    }
}
