/*
 * Exposes SharedSocket.ensureConnected as a suspend function value that takes a coroutine scope.
 */
package app.socket

import kotlinx.coroutines.CoroutineScope

class ConnectLoop(private val owner: SharedSocket) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(state: CoroutineScope) {
        owner.ensureConnected()
    }
}
