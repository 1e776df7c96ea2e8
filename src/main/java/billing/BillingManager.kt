package billing

import kotlinx.coroutines.CoroutineScope

/** Owns a billing client connection: logs its steps and reconnects in its own scope. */
interface BillingManager {
    val scope: CoroutineScope

    fun log(message: String)

    /** Starts the client connection again after the service dropped it. */
    suspend fun reconnect()

    /** Starts the client setup again after it finished with an error. */
    suspend fun retrySetup()
}
