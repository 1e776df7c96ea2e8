package channels

/** Sends values to a listener. */
fun interface Emitter {
    fun emit(value: Any?)
}
