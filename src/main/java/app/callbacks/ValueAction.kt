/*
 * Reads or changes a Compose state value according to kind. Reads return the value cast, filtered,
 * paired or mapped to a float, and writes return Unit. Kinds 5 and 21 toggle a Boolean, a fixed
 * list of kinds sets it to false, and any unlisted kind sets it to true.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import app.core.ComposeDestination as NavBackStackEntry

class ValueAction(val state: MutableState<*>, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return state.value as Boolean
            // Keeps only the entries shown by the "composable" navigator
            1 -> return (state.value as List<*>).filter {
                (it as NavBackStackEntry).destination.navigatorName == "composable"
            }
            // The pair is built from the a and b fields of the current value.
            2 -> return Pair((state.value as D1.n_2).a, (state.value as D1.n_2).b)
            3 -> return state.value as androidx.camera.viewfinder.core.ImplementationMode?
            4, 6 -> return checkNotNull(state.value as androidx.compose.ui.layout.LayoutCoordinates?)
            // A toggle reads and then writes the same state, so false becomes true and true
            // becomes false.
            5, 21 -> {
                val toggled = state as MutableState<Boolean>
                toggled.value = !(toggled.value)
                return Unit
            }
            8, 10, 12, 14, 15, 16, 17, 19, 20, 24, 26, 28 -> {
                (state as MutableState<Boolean>).value = false
                return Unit
            }
            22 -> return state.value as androidx.compose.ui.layout.LayoutCoordinates?
            23 -> return if (state.value as Boolean) 1.0f else 0.0f
            else -> {
                (state as MutableState<Boolean>).value = true
                // This branch covers unlisted kinds such as 7, 9, 11, 13, 18, 25, 27, anything
                // above 28, and negative kinds.
                return Unit
            }
        }
    }
}
