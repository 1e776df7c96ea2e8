package runtime

/** A snapshot value that can be read and written. */
class MutableValue(initial: Any?) {
    private val state = androidx.compose.runtime.mutableStateOf(initial)
    var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }
}
