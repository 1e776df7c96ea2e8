package pointer

/** Reads the pointer events of one gesture. */
interface PointerEventScope {
    suspend fun awaitEvent(pass: EventPass): PointerEvent
}
