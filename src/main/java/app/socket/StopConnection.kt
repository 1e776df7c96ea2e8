package app.socket

import kotlinx.coroutines.CoroutineScope

/** Closes the shared socket's connection (launched in the socket's scope). */
class StopConnection(private val owner: SharedSocket) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.disconnect()
    }
}
