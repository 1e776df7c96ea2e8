package runtime

/** Receives the items of a set one by one. */
fun interface Recorder {
    fun record(item: Any?)
}
