package app.grok.voice

import kotlinx.coroutines.CoroutineScope

/** Run when the voice server asks for a reconnection: a new room token, and the room connects with it. */
class DeleteCollectionRequest(
    private val controller: GrokVoiceController,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.connectWithToken()
    }
}
