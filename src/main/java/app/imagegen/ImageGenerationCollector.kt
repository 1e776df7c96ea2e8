/*
 * Routes values from the view model's flows into view model state, with the constructor's type
 * code choosing how each value is cast and handled: a visibility update, an optional delay, public
 * feed group replacement, or a generation response. Image responses are applied on the view model
 * scope. JSON responses drive per-job watchdogs, completion flags and the matching feed group's
 * image. Error responses are sent to analytics and emitted as events. Feed groups change only
 * through atomic updates of viewModel.feedGroups.
 */
package app.imagegen

import app.analytics2.AnalyticsEvent
import conversation.ConversationViewModel
import debug.describe
import app.image.feed.FeedGroup
import generation.GeneratedImage
import generation.GenerationError
import generation.GenerationErrorEvent
import app.image.feed.JobId
import app.image.feed.RequestId
import app.image.feed.Visibility
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import mapping.toGenerationError
import progress.ProgressSnapshot
import app.ui4.ErrorResponse
import app.ui4.ImageResponse
import app.ui4.JsonResponse
import app.ui4.Response2

// `type` selects which of the view model's flows this collector handles.
class ImageGenerationCollector(
    val viewModel: ConversationViewModel,
    val type: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            // Types 0 and 1 cast the value directly, so a value of another type throws
            // ClassCastException.
            0 -> viewModel.visibility.value = value as Visibility
            1 -> awaitIfEnabled(value as Boolean)
            2 -> {
                val initialGroup = value as FeedGroup
                // When hasPrivateFeed() reports true, the public group is dropped.
                if (viewModel.hasPrivateFeed()) return
                // update may rerun this lambda if another writer races it, so the error below can
                // be logged more than once.
                viewModel.feedGroups.update { oldValue ->
                    if (oldValue.size > 1) {
                        logError(
                            "Unexpected multiple feed groups existing when updating with public feed. Feed groups count: ${oldValue.size}",
                        )
                        oldValue
                    } else {
                        listOf(initialGroup)
                    }
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 treats the value as a Response2.
                val response = value as Response2
                // While responses are paused, the response is dropped, not queued.
                if (viewModel.responsesPaused.value) return
                handleResponse(response)
            }
        }
    }

    /**
     * Suspends on viewModel.awaitDelay() only when flag is true; false returns at once.
     */
    suspend fun awaitIfEnabled(flag: Boolean) {
        if (flag) {
            viewModel.awaitDelay()
        }
    }

    private suspend fun handleResponse(response: Response2) {
        when (response) {
            is ImageResponse -> {
                logDebug("updateWithImageResponse() called with: message = ${describe(response)}")
                // Launched rather than awaited, so emit returns before the image is applied.
                viewModel.scope.launch { viewModel.applyImageResponse(response) }
            }

            is JsonResponse -> {
                logDebug("updateWithJsonResponse() called with: message = $response")
                // Progress arrives as a percentage: 45 gives 0.45f and 100 gives 1.0f.
                val progress = response.progress / 100.0f
                val requestId = response.requestId
                val tracker = viewModel.tracker
                // Responses for a request the tracker does not know are ignored.
                val feedGroupId = tracker.requests[RequestId(requestId)]?.feedGroupId ?: return
                val jobId = response.jobId
                val jobTracker = viewModel.jobTracker
                if (progress < 1.0f) {
                    // compute stores whatever restartWatchdog returns for this job id; a null
                    // result removes the entry.
                    jobTracker.jobs.compute(JobId(jobId)) { _, existing ->
                        jobTracker.restartWatchdog(existing, jobId, feedGroupId)
                    }
                    // Zero or negative progress only restarts the watchdog; no progress or image
                    // update follows.
                    if (progress <= 0.0f) return
                } else {
                    // At 1.0f or more the request is finished; each flag is cleared only when it
                    // refers to this feed group.
                    if (feedGroupId == tracker.currentFeedGroupId) {
                        tracker.isGenerating.value = false
                    }
                    if (feedGroupId == tracker.pendingFeedGroupId) {
                        tracker.pendingCompleted = true
                    }
                    val jobs = jobTracker.jobs
                    // The stored job is cancelled before its entry is removed.
                    jobs[JobId(jobId)]?.cancel(null)
                    jobs.remove(JobId(jobId))
                    viewModel.analytics.logEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATED)
                }
                val snapshot = ProgressSnapshot(progress, response)
                // Reached for progress above zero, both in flight and on completion.
                viewModel.updateGenerationProgress(
                    ProgressUpdate(progress, response, jobId),
                    feedGroupId,
                    snapshot,
                    jobId,
                )
                // Only the matching group's image is replaced; an unknown feedGroupId or an
                // unchanged image returns the same list, so the state flow keeps its value.
                viewModel.feedGroups.update { groups ->
                    val index = groups.indexOfFirst { it.id == feedGroupId }
                    if (index >= 0) {
                        val group = groups[index]
                        val previousImage = group.image
                        // With keepPreviousImage the old URL is kept, and a group with no image
                        // stays without one because the URL is null.
                        val imageUrl = if (!response.keepPreviousImage) {
                            response.imageUrl
                        } else {
                            previousImage?.url
                        }
                        // The image is rebuilt with both boolean arguments false, so flags set on
                        // the previous image are not carried over.
                        val image = if (imageUrl == null) null else GeneratedImage(imageUrl, false, false)
                        if (image != group.image) {
                            buildList {
                                addAll(groups)
                                set(index, group.copy(image = image))
                            }
                        } else {
                            groups
                        }
                    } else {
                        groups
                    }
                }
            }

            is ErrorResponse -> {
                logWarn("Error response received: $response")
                val generationError = toGenerationError(response.error)
                // Mapped by ordinal: 1 and 2 get their own events, 0 and 3 share the generic
                // event, and any other value throws.
                val event = when (generationError.ordinal) {
                    0 -> AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                    1 -> AnalyticsEvent.IMAGE_GENERATION_QUERY_REJECTED
                    2 -> AnalyticsEvent.IMAGE_GENERATION_RATE_LIMIT_EXCEEDED
                    3 -> AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.analytics.logEvent(event)
                // Only a rejected query marks the current group's image as rejected; with no
                // current group nothing is updated, and a null image stays null.
                if (generationError == GenerationError.IMAGE_QUERY_REJECTED) {
                    val currentGroup = viewModel.currentFeedGroup()
                    if (currentGroup != null) {
                        val image = currentGroup.image
                        viewModel.updateFeedGroup(
                            currentGroup.copy(image = image?.copy(isRejected = true)),
                        )
                    }
                }
                // Every error response, rejected or not, ends with an error event for observers.
                viewModel.events.emit(GenerationErrorEvent(generationError))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun logDebug(message: String) {
        // Each logger whose minimum level is Debug or lower receives the message.
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, message) }
    }

    private fun logWarn(message: String) {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Warn }
            .forEach { it.warn(TAG, null, message) }
    }

    private fun logError(message: String) {
        // Unlike the debug and warn helpers, this passes a LogEntry holding the formatted message
        // and no throwable.
        val entry = LogEntry(LogRegistry.format(TAG, message), null)
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(TAG, entry, message) }
    }

    private companion object {
        private const val TAG = "ImageGenerationRepository"
    }
}
