/*
 * Collects the component's message flow and passes each message to messageHost, dropping it when
 * there is no host; the collecting runs as a suspend lambda started by hand on the caller's
 * continuation.
 */
package mediaheader

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import mediacomponent.MediaLibraryComponentImpl
import screenkit.MessageHost

/** Shows the media library's one-time messages on [messageHost] while the screen is composed. */
class MediaLibraryEffects(
    private val component: MediaLibraryComponentImpl,
    private val messageHost: MessageHost?,
    context: Context,
    completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            component.messages.collect { message -> messageHost?.show(message) }
        }
        // Returns COROUTINE_SUSPENDED while collection goes on, and the continuation resumes only
        // if the flow ends.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
