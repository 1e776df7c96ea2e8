package app.ui.effects

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.ReceiveChannel

/** Effects that hand a component's one-off events to the screen. */
object EventEffects {
    /** Receives [events] while composed and hands each, with the context, to [onEvent]. */
    @Composable
    fun <T> CollectEvents(events: ReceiveChannel<T>, onEvent: (Context, T) -> Unit) {
        val context = LocalContext.current
        LaunchedEffect(events) {
            for (event in events) onEvent(context, event)
        }
    }
}
