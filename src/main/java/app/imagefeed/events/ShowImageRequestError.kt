/*
 * Stateful input carrying an image request error to show.
 */
package app.imagefeed.events

import app.image.feed.ImageRequestError

data class ShowImageRequestError(
    val error: ImageRequestError
) : StatefulFeedInput
