/*
 * Sets a boolean state to true from a layout callback when enabled, ignoring the coordinates it
 * receives.
 */
package app.richtext3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SetFlagLambda(
    private val enabled: Boolean,
    private val flagState: MutableState<Boolean>,
    private val variant: Int,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        when (variant) {
            0 -> {
                // It writes only while the flag is false, so repeated layout passes make no extra
                // state writes, and it never resets the flag.
                if (enabled && !flagState.value) {
                    flagState.value = true
                }
            }
            else -> {
                if (enabled && !flagState.value) {
                    flagState.value = true
                }
            }
        }
    }
}
