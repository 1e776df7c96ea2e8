/*
 * Shows a moderation snackbar on the UI, passing the upload's edit prompt or null.
 */
package app.upload2

import app.image.feed.ImageFeedItem
import app.imagefeed.events.ShowImageModerationSnackbar

internal suspend fun ImageFeedComponent.emitPendingUpload(upload: ImageFeedItem) {
    eventFlow.emit(ShowImageModerationSnackbar(prompt = upload.imageEdit?.prompt))
}
