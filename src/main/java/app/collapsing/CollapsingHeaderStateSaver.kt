/*
 * Saves the state as three integers and restores it by building a new state from the saved height
 * and then reapplying the saved bounds.
 */
package app.collapsing

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

// Saved as [height, minHeight, maxHeight].
object CollapsingHeaderStateSaver : Saver<CollapsingHeaderState, Any> {
    override fun SaverScope.save(value: CollapsingHeaderState): Any {
        return listOf(value.heightState.intValue, value.minHeight, value.maxHeight)
    }

    override fun restore(value: Any): CollapsingHeaderState {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Int>
        val height = list[0]
        val min = list[1]
        val max = list[2]
        return CollapsingHeaderState(height).apply {
            // Bounds are applied after construction, so the saved height is clamped into them.
            setConstraints(min, max)
        }
    }
}
