package units

/** Gives the current duration, in milliseconds. */
fun interface DurationProvider {
    fun current(): Long
}
