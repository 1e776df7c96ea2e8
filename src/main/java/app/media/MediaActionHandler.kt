package app.media

import app.analytics2.ResultData
import app.image.feed.ImageAction
import app.image.feed.PendingImageAction
import app.image.source.ImageSource
import app.imagefeed.events.StatefulFeedInput
import imageargs.ImageWithPrompt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Runs the actions on a feed media (like, share, download, make a video), in the scope it was
 * built for.
 */
interface MediaActionHandler {
    /** One-off effects for the screen (errors, snackbars). */
    val events: Flow<StatefulFeedInput>

    /** The action that waits on the user's confirmation, if any. */
    val state: StateFlow<PendingImageAction?>

    /**
     * Runs [action] on [media]. [videoOptions] is the video mode picked for a video action; with
     * [requestPermission] the needed permissions are asked first.
     */
    fun handle(
        action: ImageAction,
        media: ImageWithPrompt,
        videoOptions: ResultData?,
        source: ImageSource,
        requestPermission: Boolean,
    )
}
