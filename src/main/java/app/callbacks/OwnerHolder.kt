package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A node that follows the interactions of [registry] and shows whether it is pressed. */
class OwnerHolder(val registry: Any?) {
    val isPressed: MutableState<Boolean> = mutableStateOf(false)
}
