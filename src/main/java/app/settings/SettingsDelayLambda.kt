package app.settings

import androidx.compose.foundation.text.input.TextFieldState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

// Kind 0 gives the debounce delay for a settings value: none for the first one, 400 ms afterwards.
// Kind 1 stops skipping the delay once the text is not empty.
class SettingsDelayLambda(
    @JvmField val state: Ref.BooleanRef,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // The flag is cleared on first use, so only the first value passes without waiting.
            val delay = if (state.element) {
                state.element = false
                0.milliseconds
            } else {
                400.milliseconds
            }
            delay
        }

        else -> {
            // Kind 1 only ever clears the flag and never sets it back.
            if ((o as TextFieldState).text.length > 0) state.element = false
            Unit
        }
    }
}
