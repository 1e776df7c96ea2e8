package app.camera

/** One camera stream: its format and size. */
data class StreamConfig(val format: StreamFormat, val size: StreamSize) {
    companion object {
        @JvmStatic
        fun create(format: StreamFormat, size: StreamSize): StreamConfig = StreamConfig(format, size)
    }
}
