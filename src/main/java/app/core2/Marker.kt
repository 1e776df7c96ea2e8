package app.core2

/** A value resolved when it is first needed. */
fun interface Marker {
    fun resolve(): Any?
}
