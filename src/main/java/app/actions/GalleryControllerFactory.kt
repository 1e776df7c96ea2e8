package app.actions

import app.image.feed.ImageAction
import app.image.feed.VideoGenerationState
import app.image.source.ImageSource
import imageargs.ImageWithPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Runs the image actions (save, share, like, video, feedback) of the liked-posts gallery and
 * answers with [Action]s on [pickerEvents] (a permission request, the feedback sheet, ...).
 */
interface GalleryController {
    val pickerEvents: Flow<Action>

    /**
     * Runs [imageAction] on [selectedImage]; with requestPermission false the controller may
     * answer with RequestPermissionsForImageAction instead, and the caller retries with true.
     */
    fun pickImage(
        imageAction: ImageAction,
        selectedImage: ImageWithPrompt,
        videoGenerationState: VideoGenerationState?,
        source: ImageSource,
        requestPermission: Boolean,
    )
}

/** Builds a [GalleryController] whose jobs run in the component's scope. */
fun interface GalleryControllerFactory {
    fun create(viewModelScope: CoroutineScope): GalleryController
}
