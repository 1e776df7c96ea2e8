package app.chat.input

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Raises the state for 300 ms, unless the model selector is already expanded.
suspend fun GrokInput.ExpandedAutoCollapse(st: MutableState<Boolean>) {
    // Already expanded: the flag is only cleared, with no delay.
    if (isModelSelectorExpanded) {
        st.value = false
    } else {
        st.value = true
        // Cancellation during the delay skips the reset and leaves the flag true.
        delay(300L)
        st.value = false
    }
}
