package app.chat.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import pellevo.ChatClient
import kotlin.coroutines.CoroutineContext

/** The chat service's client with the scope its calls run in (on [context]); closing cancels them. */
class ChatClientSession(val client: ChatClient, context: CoroutineContext) : AutoCloseable {
    val scope: CoroutineScope = CoroutineScope(context + SupervisorJob(context[kotlinx.coroutines.Job]))

    override fun close() {
        scope.cancel()
    }
}
