package app.persistent

/** The marker that ends the chain of a persistent ordered set's elements. */
object KeyMarker {
    @JvmField val instance: KeyMarker = this
}
