package app.zoom

/** Applies the camera's zoom to a viewfinder's surface target. */
fun interface ZoomSetter {
    fun update(target: Any)
}
