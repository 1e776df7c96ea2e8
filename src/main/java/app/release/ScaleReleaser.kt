package app.release

/** Takes back a request that will not be served (its owner stopped). */
fun interface ScaleReleaser {
    fun release(request: Any)
}
