package app.media

import app.actions.Action
import app.image.feed.ImageAction
import app.image.feed.PendingImageAction
import app.image.feed.VideoGenerationState
import app.image.source.ImageSource
import imageargs.ImageWithPrompt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs the actions on a feed media (like, share, download, make a video), in the scope it was
 * built for.
 */
interface MediaActionHandler {
    /** What the component is to do for an action (a permission request, ...). */
    val events: Flow<Action>

    /** The action that waits on the user's confirmation, if any. */
    val state: StateFlow<PendingImageAction?>

    /**
     * Runs [action] on [media]. [videoOptions] is the video made from it when the action is on
     * that video; unless [requestPermission] (the run after the permission answer), an action that
     * needs permissions asks for them first and waits.
     */
    fun handle(
        action: ImageAction,
        media: ImageWithPrompt,
        videoOptions: VideoGenerationState?,
        source: ImageSource,
        requestPermission: Boolean,
    )

    /** [handle], under the name the permission and age jobs (app/upload2) run it by. */
    fun upload(action: ImageAction, media: ImageWithPrompt, videoGenerationState: VideoGenerationState?, source: ImageSource, upload: Boolean) =
        handle(action, media, videoGenerationState, source, upload)
}
