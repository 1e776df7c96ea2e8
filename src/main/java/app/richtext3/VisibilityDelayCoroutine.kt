/*
 * Waits 100 ms, then sets the held state to true; LazyItemContent uses it to reveal content after
 * that delay.
 */
package app.richtext3

import androidx.compose.runtime.MutableState as e0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VisibilityDelayCoroutine(
    val visibleState: e0_2<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        visibleState.value = true
    }
}
