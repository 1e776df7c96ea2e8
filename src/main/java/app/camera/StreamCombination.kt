package app.camera

/** Camera streams that run together. */
class StreamCombination(vararg streams: StreamConfig) {
    val streams: List<StreamConfig> = streams.toList()
}
