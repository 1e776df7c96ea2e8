package app.util2

/** Handles a pair of values (the history adapter's kind 4 is a reference to it). */
fun interface AssertionErrorWrapper {
    fun handle(first: Any?, second: Any?): Any?
}
