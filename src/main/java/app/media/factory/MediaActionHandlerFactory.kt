package app.media.factory

import app.media.MediaActionHandler
import kotlinx.coroutines.CoroutineScope

/** Builds a media action handler that runs its work in [scope]. */
fun interface MediaActionHandlerFactory {
    fun create(scope: CoroutineScope): MediaActionHandler
}
