package app.videogen

import app.imagegen.VideoModeratedException
import pellevo.StreamingVideoGenerationResponse
import app.image.feed.VideoGenerationState as GeneratedVideo

/**
 * Where the video generation of one feed post stands: running, done with its video, or failed.
 */
sealed class VideoGenerationState {
    /** The pending state a new start of this post's generation begins from. */
    abstract fun toPending(): VideoGenerationPending

    companion object {
        /**
         * The state after one streamed step [response] of [postId]'s generation, from [current]:
         * a refusal fails it, a step that carries the video completes it, any other step is
         * progress.
         */
        fun from(current: VideoGenerationState?, response: StreamingVideoGenerationResponse, postId: String): VideoGenerationState =
            when {
                response.moderated == true -> VideoGenerationFailed(VideoModeratedException(postId))
                response.video_url.isNotEmpty() -> VideoGenerationCompleted(
                    GeneratedVideo(
                        videoId = response.video_id,
                        videoUrl = response.video_url,
                        audioUrls = response.audio_urls,
                        videoPrompt = null,
                        imageUrl = response.image_url,
                    )
                )
                else -> (current ?: VideoGenerationPending()).toPending().copy(progress = response.progress ?: 0)
            }
    }
}

/**
 * Generating, [progress] percent done; [previous] is the video the post had before this run, if
 * any, kept until the new one is ready.
 */
data class VideoGenerationPending(
    val progress: Int = 0,
    val previous: GeneratedVideo? = null,
) : VideoGenerationState() {
    override fun toPending(): VideoGenerationPending = this
}

/** Done: [video] is the generated video. */
data class VideoGenerationCompleted(val video: GeneratedVideo) : VideoGenerationState() {
    override fun toPending(): VideoGenerationPending = VideoGenerationPending(previous = video)
}

/** Failed with [error]. */
data class VideoGenerationFailed(val error: Throwable) : VideoGenerationState() {
    override fun toPending(): VideoGenerationPending = VideoGenerationPending()
}
