package pointer

import platform.TouchConfig

/** Reads the pointer events of one gesture. */
interface PointerEventScope {
    suspend fun awaitEvent(pass: EventPass): PointerEvent

    /** The slop and timeouts gestures are judged by. */
    fun viewConfig(): TouchConfig

    val handler: EventHandler

    /** Runs [block], answering null if it has not finished after [timeMillis]. */
    suspend fun <T> awaitWithTimeout(timeMillis: Long, block: suspend PointerEventScope.() -> T): T?
}
