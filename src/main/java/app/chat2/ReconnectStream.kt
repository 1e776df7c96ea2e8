package app.chat2

import app.result.ApiResult
import kotlinx.coroutines.CoroutineScope

// ConversationReloader's steps for a reconnected response: each chunk the store's
// reconnectResponse emits goes through the same path as a streamed one.

/** The reconnected chunk as the controller's stream input. */
internal fun ApiResult<Any>.mapToState(controller: ChatController): ApiResult<Any> = this

/** Applies one reconnected chunk (or its error) to the controller's state. */
internal suspend fun handleStreamState(item: ApiResult<Any>, controller: ChatController, scope: CoroutineScope) {
    controller.processStream(item)
}

/** Reloading a conversation failed for a reason other than its being gone. */
object ReloadFailed : CancelledState
