package B2

import androidx.compose.runtime.MutableState

/** Writes a reported flag into [state] ([kind] 18: whether a chat row is visible on screen). */
class l1_2(private val state: MutableState<Boolean>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        when (kind) {
            18 -> state.value = value
        }
    }
}
