package app.util2

import android.net.Uri
import app.media.transcode.ConfigHandler
import app.result.ApiResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What a save-to-gallery job works with: the gallery saver, the save running now (a newer one
 * cancels it), where a finished save is announced and where a failure is sent.
 */
class CollectorHolder(
    val configHandler: ConfigHandler,
    val eventBus: AppEvents,
    val actions: MutableSharedFlow<Any>,
) {
    val jobs: MutableStateFlow<Deferred<ApiResult<Uri>>?> = MutableStateFlow(null)
}

/** App-wide announcements: what is posted to [events] reaches its collectors. */
class AppEvents {
    val events: EventQueue = EventQueue()
}

class EventQueue {
    val flow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 16)

    fun post(event: Any) {
        flow.tryEmit(event)
    }
}
