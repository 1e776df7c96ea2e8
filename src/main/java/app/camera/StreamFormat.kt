package app.camera

/** The image format of a camera stream. */
enum class StreamFormat {
    PRIV,
    YUV,
    JPEG,
    JPEG_R,
}
