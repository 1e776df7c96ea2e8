package voice.video

import app.state.FlagHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/** Waits five seconds, then sets the holder's flag to true. */
public class FontCache(val holder: FlagHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the scope during the wait leaves the flag unchanged.
        delay(5.seconds)

        val flag = holder.flag
        flag.value = true
    }
}
