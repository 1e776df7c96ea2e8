package app.socket

import kotlinx.coroutines.CoroutineScope

class ConnectLoop(private val owner: SharedSocket) {
    /**
     * All connection work is delegated to ensureConnected on the shared socket.
     */
    suspend operator fun invoke(state: CoroutineScope) {
        owner.ensureConnected()
    }
}
