/*
 * Action event carrying the image feed item the user clicked on.
 */
package app.imagefeed.events

import app.image.feed.ImageFeedItem

data class OnImageClicked(
  val imageFeedItem: ImageFeedItem,
): ImageFeedAction
