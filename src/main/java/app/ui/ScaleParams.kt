package app.ui

/** Keys of the values a BoundsHolder is provided with. */
object ScaleParams {
    /** The ScaleReleaser that takes back a request the holder no longer waits for. */
    @JvmField
    val releaseKey: Any = Any()
}
