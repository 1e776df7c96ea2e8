package app.gestures

/** Takes a drag delta and returns the part of it that was consumed. */
fun interface DeltaConsumer {
    fun consume(delta: Float): Float
}
