package state

/** Holds the current length of a text. */
fun interface LengthState {
    fun current(): Any?
}
