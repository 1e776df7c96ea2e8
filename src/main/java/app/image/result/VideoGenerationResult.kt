package app.image.result

import app.image.feed.VideoGenerationState

/** The video made from a media post, when it has one. */
sealed interface VideoGenerationResult {
    data class Present(val video: VideoGenerationState) : VideoGenerationResult

    /** The video, when there is one. */
    fun dataOrNull(): VideoGenerationState? = (this as? Present)?.video
}
