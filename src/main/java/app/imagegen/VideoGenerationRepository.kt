/*
 * Tracks video generation per post. Each start replaces any job already running for that post,
 * marks the post pending, and launches a coroutine that collects the streamed results. Every
 * response and error is folded into statusFlow, a map from post id to state. Failures are also
 * mapped to an error kind, emitted on resultFlow and logged to analytics. When a job finishes, it
 * removes only its own activeJobs entry, so it cannot drop a newer job started for the same post.
 */
package app.imagegen

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.ResultData
import logging.LogLevel
import logging.LogRegistry
import logging.LogEntry as LoggedException
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.image.feed.VideoGenerationError
import app.image.feed.VideoGenerationErrorEvent
import app.imagefeed.FeedCollector
import app.teltadex.TeltaDexRepository
import app.util.AppUtils
import app.videogen.VideoGenerationCompleted
import app.videogen.VideoGenerationFailed
import app.videogen.VideoGenerationPending
import app.videogen.VideoGenerationState
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import pellevo.AddResponseResponse
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VideoGenerationRepository internal constructor(
    private val sender: VideoGenerationApi,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    teltaDex: TeltaDexRepository,
    private val analytics: Analytics
) {
    val statusFlow = MutableStateFlow<Map<String, VideoGenerationState>>(emptyMap())
    /**
     * Has no replay or buffer, so an error event emitted while nothing is collecting is dropped,
     * and when collectors exist the emit waits until they receive it.
     */
    val resultFlow = MutableSharedFlow<VideoGenerationErrorEvent>()
    private val activeJobs = ConcurrentHashMap<String, Job>()
    /**
     * Serializes startGeneration calls so that checking, cancelling and replacing a post's job
     * happen as one step.
     */
    private val mutex = Mutex()

    init {
        AppUtils.collectIn(teltaDex.likedPostsFlow, scope, FeedCollector(11, this))
    }

    private suspend fun handleGenerationError(postId: String, e: Throwable) {
        val message = "Video generation failed for $postId"
        val loggedError = LoggedException(LogRegistry.format("VideoGenerationRepository", message), e)
        val sinks = LogRegistry.sinks.values.filter { it.minLevel <= LogLevel.Error }
        for (sink in sinks) {
            sink.error("VideoGenerationRepository", loggedError, message)
        }

        val error = mapErrorToStatus(e)
        resultFlow.emit(VideoGenerationErrorEvent(error))
        analytics.logEvent(
            AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_ERROR,
            mapOf("error" to error.name)
        )

        statusFlow.update { old ->
            val states = old.toMutableMap()
            states[postId] = VideoGenerationFailed(e)
            states
        }
        // This runs inside the job's own coroutine, so currentCoroutineContext().job is the job
        // stored for this post unless a newer start has replaced it.
        activeJobs.remove(postId, currentCoroutineContext().job)
    }

    private suspend fun handleGenerationResponse(postId: String, response: AddResponseResponse) {
        // Responses without a streaming video part leave the state untouched and report nothing.
        val videoResponse = response.streaming_video_generation_response ?: return

        val sinks = LogRegistry.sinks.values.filter { it.minLevel <= LogLevel.Debug }
        val message = "Video generation response for $postId: $videoResponse"
        for (sink in sinks) {
            sink.debug("VideoGenerationRepository", message)
        }

        val transition: (VideoGenerationState?) -> VideoGenerationState = { current ->
            VideoGenerationState.from(current, videoResponse, postId)
        }
        // The transition runs inside updateAndGet against the newest map; because update retries
        // when the map changed in the meantime, the transition may run more than once for a single
        // response.
        val states = statusFlow.updateAndGet { old ->
            old.toMutableMap().also { it[postId] = transition(it[postId]) }
        }
        // getValue cannot miss here, because the update above always writes this post's key.
        val newState = states.getValue(postId)

        if (newState is VideoGenerationCompleted) {
            analytics.logEvent(AnalyticsEvent.IMAGE_FEED_VIDEO_GENERATED)
        }
        // A failure reported in the stream only emits and logs; the post's job entry is removed
        // later, when the collect loop ends.
        if (newState is VideoGenerationFailed) {
            val error = mapErrorToStatus(newState.error)
            resultFlow.emit(VideoGenerationErrorEvent(error))
            analytics.logEvent(
                AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_ERROR,
                mapOf("error" to error.name)
            )
        }
    }

    /**
     * For example, a GrpcException with status RESOURCE_EXHAUSTED maps to RATE_LIMIT_EXCEEDED, a
     * VideoModeratedException maps to MODERATED, and anything else, including other gRPC codes,
     * maps to OTHER.
     */
    private fun mapErrorToStatus(e: Throwable): VideoGenerationError {
        return when (e) {
            is VideoModeratedException -> VideoGenerationError.MODERATED
            is GrpcException -> {
                when (e.grpcStatus.code) {
                    GrpcStatus.RESOURCE_EXHAUSTED.code -> VideoGenerationError.RATE_LIMIT_EXCEEDED
                    else -> VideoGenerationError.OTHER
                }
            }
            else -> VideoGenerationError.OTHER
        }
    }


    suspend fun startGeneration(
        postId: String,
        prompt: String,
        preset: ResultData?,
        audioTranscript: String?,
        speechText: String?
    ) {
        mutex.withLock(null) {
            if (activeJobs.containsKey(postId)) {
                val sinks = LogRegistry.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                val message = "Cancelling existing video generation for $postId to start new one"
                for (sink in sinks) {
                    sink.debug("VideoGenerationRepository", message)
                }
                activeJobs[postId]?.cancel()
                activeJobs.remove(postId)
            }

            statusFlow.update { old ->
                val states = old.toMutableMap()
                val current = states[postId]
                // A post with an earlier state has it converted through toPending; a post seen for
                // the first time gets a fresh pending state.
                states[postId] = current?.toPending() ?: VideoGenerationPending()
                states
            }

            activeJobs[postId] = scope.launch(context) {
                // The prompt is passed in the promptContext slot, so the API sends it as a file
                // attachment, and a missing preset falls back to mode "normal".
                val resp = sender.createVideoGeneration(
                    postId,
                    prompt,
                    preset?.modeName() ?: "normal",
                    referenceId = audioTranscript,
                    speechText = speechText
                )

                resp.collect {
                    when (it) {
                        is ApiResultSuccess -> handleGenerationResponse(postId, it.item as AddResponseResponse)
                        is ApiResultError -> handleGenerationError(postId, it.error)
                    }
                }
                activeJobs.remove(postId, coroutineContext.job)
            }
        }
    }
}
