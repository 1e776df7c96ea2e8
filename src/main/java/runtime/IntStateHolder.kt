package runtime

import androidx.compose.runtime.mutableIntStateOf

/** An Int in snapshot state, read and written as value from Java. */
class IntStateHolder(initial: Int) {
    private val state = mutableIntStateOf(initial)

    fun getValue(): Int = state.intValue

    fun setValue(value: Int) {
        state.intValue = value
    }
}
