package app.camera

/** The size class a camera stream is configured for (e.g. preview, maximum). */
enum class StreamSize {
    VGA,
    PREVIEW,
    RECORD,
    MAXIMUM,
}
