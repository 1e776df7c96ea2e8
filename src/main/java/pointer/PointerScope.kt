package pointer

/** The pointer input of a node: gestures are read inside [awaitPointerEventScope]. */
interface PointerScope {
    suspend fun <R> awaitPointerEventScope(block: suspend PointerEventScope.() -> R): R
}
