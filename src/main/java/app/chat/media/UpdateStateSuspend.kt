/*
 * Copies list into state when the two differ.
 */
package app.chat.media

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class UpdateStateSuspend(
    val list: List<Any?>,
    val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // state.value must be null or a List, or the cast throws. An equal list skips the write,
        // so readers of state are not invalidated.
        if (list != state.value as List<*>?) {
            state.value = list
        }
    }
}
