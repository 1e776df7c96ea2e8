package app.media

/** A piece of media the viewer shows: its image and, for a video, its video address. */
data class MediaSource(val imageUrl: String, val videoUrl: String? = null) {
    val hasVideo: Boolean get() = videoUrl != null
}
