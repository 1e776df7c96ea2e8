package provider

/** An initializer of the activity graph: get() runs it and gives what it made. */
fun interface Initializer {
    fun get(): Any?
}
