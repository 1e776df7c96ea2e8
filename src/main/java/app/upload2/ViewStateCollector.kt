/*
 * Routes values from several flows into the image feed component, and the kind number fixed at
 * construction decides how each value is cast and applied. Most branches copy the value into the
 * component's state through update, while others emit one-shot events or launch work. Only branch
 * 1 has its own lifecycle: it starts and stops local gallery listening and keeps the gallery job
 * in a field so a later false can cancel it. A value of the wrong type for the kind fails its cast
 * with ClassCastException.
 */
package app.upload2

import app.ageverification.AgeStatus
import app.flow2.collectIn
import app.image.feed.ImageFeedStateCompanion
import app.image.feed.ImageRequestError
import app.image.feed.ImageRequestFailure
import app.image.feed.LocalGalleryState
import app.image.feed.MainMedia
import app.image.feed.MediaPost2
import app.image.feed.PhotoSelected
import app.image.feed.RequestPermission
import app.image.feed.VerificationSheetState
import app.image.feed.VideoGenerationFailure
import app.imagefeed.events.OnLocalGalleryEffect
import app.imagefeed.events.OnUserImagePicked
import app.imagefeed.events.ShowImageRequestError
import app.imagefeed.events.ShowVideoGenerationError
import app.actions.FeedAction
import app.actions.RequestAgeVerification
import app.actions.RequestPermissionsForImageAction
import app.actions.ShowFeedbackSheet
import app.actions.ShowVideoGenInput
import app.actions.ResetTransient
import app.actions.ImageSourceDismissed
import app.imagefeed.events.OnImageSourceDismissed
import app.imagegen.LocalGalleryCollector
import app.imagegen.LocalGalleryFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.google.android.gms.internal.measurement.i2_2

/**
 * Each instance serves one source: kinds 0 through 8 select a branch, and any other number is
 * treated as a video generation failure.
 */
internal class ViewStateCollector(
    private val viewModel: ImageFeedComponent,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Set when gallery listening starts and cleared on stop, so the stop must come through the
     * same instance that started it.
     */
    private var galleryJob: Job? = null

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Stores the latest age status in the nested verification state and leaves its other
            // fields as they were.
            0 -> {
                val status = value as AgeStatus
                viewModel.state.update { it.copy(ageVerificationState = it.ageVerificationState.copy(verificationStatus = status)) }
            }
            1 -> {
                val enabled = value as Boolean
                if (enabled) {
                    val controller = viewModel.imageFeedController
                    // Start collecting only on the first switch to enabled.
                    if (!controller.isListening.getAndSet(true)) {
                        val galleryFlow = LocalGalleryFlow(controller.galleryState, 0)
                        val galleryCollector = LocalGalleryCollector(controller, 0)
                        val scope = controller.scope
                        // Only the gallery collection is kept as a job; on stop, image source
                        // updates end by unregistering the source instead.
                        galleryJob = scope.launch { collectIn(galleryFlow, this, galleryCollector) }
                        val imageSource = controller.imageSource
                        val imageCollector = LocalGalleryCollector(controller, 1)
                        collectIn(imageSource.changes, scope, imageCollector)
                    }
                } else {
                    val controller = viewModel.imageFeedController
                    // getAndSet(false) returns the previous flag, so teardown runs only if
                    // listening was on, and repeated false values do nothing.
                    if (controller.isListening.getAndSet(false)) {
                        controller.imageSource.unregister()
                        galleryJob?.cancel()
                        galleryJob = null
                        // Clears the shown images so stale gallery entries do not remain after
                        // listening stops.
                        controller.galleryState.update { it.copy(images = emptyList()) }
                    }
                }
            }
            2 -> {
                // Permission requests are launched in the component's scope rather than awaited,
                // so this emit returns without waiting for the user's answer.
                when (val action = value as FeedAction) {
                    is RequestPermissionsForImageAction -> viewModel.scope.launch { viewModel.requestStoragePermission(action) }
                    is ImageSourceDismissed -> viewModel.eventFlow.emit(OnImageSourceDismissed)
                    is ShowFeedbackSheet -> viewModel.state.update { it.copy(feedbackSheetState = action.feedbackSheetState) }
                    is RequestAgeVerification -> viewModel.state.update {
                        it.copy(
                            ageVerificationState = it.ageVerificationState.copy(
                                verificationSheetState = VerificationSheetState.Visible(action.source),
                            )
                        )
                    }
                    is ShowVideoGenInput -> viewModel.state.update {
                        it.copy(
                            imageWithPrompt = action.imageWithPrompt,
                            videoGenerationMode = action.mode,
                        )
                    }
                    is ResetTransient -> viewModel.resetTransientState()
                }
            }
            3 -> {
                val failure = value as ImageRequestFailure
                // A rate limit error switches the feed to single media display only when i2_2.x
                // returns false for the session manager; every other case emits the error event.
                if (failure.error == ImageRequestError.RATE_LIMIT_EXCEEDED && !i2_2.x(viewModel.sessionManager)) {
                    viewModel.state.update { it.copy(displaySingleMedia = true) }
                } else {
                    viewModel.eventFlow.emit(ShowImageRequestError(failure.error))
                }
            }
            4 -> {
                val loading = value as Boolean
                viewModel.state.update { it.copy(isLoading = loading) }
            }
            5 -> {
                val posts = value as List<MediaPost2>
                // Keeps the image URLs of at most the first three posts: a list of five keeps
                // three, and an empty list gives an empty list.
                viewModel.state.update { it.copy(latestLikedImageUrls = posts.take(3).map { post -> post.imageUrl }) }
            }
            6 -> {
                // A picked photo goes back through onEvent as a user image, while a permission
                // request is forwarded to the UI as an effect.
                when (val event = value as ImageFeedStateCompanion) {
                    is PhotoSelected -> viewModel.onEvent(OnUserImagePicked(event.imageUri))
                    is RequestPermission -> viewModel.eventFlow.emit(OnLocalGalleryEffect(event))
                }
            }
            7 -> {
                val gallery = value as LocalGalleryState
                viewModel.state.update { it.copy(localGalleryState = gallery) }
            }
            8 -> {
                val media = value as MainMedia
                viewModel.state.update { it.copy(mainMedia = media) }
            }
            else -> {
                val failure = value as VideoGenerationFailure
                viewModel.eventFlow.emit(ShowVideoGenerationError(failure.error))
            }
        }
    }
}
