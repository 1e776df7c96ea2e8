/*
 * Action event that wraps a gallery event for the image feed.
 */
package app.imagefeed.events

import app.image.feed.GalleryEvent

data class OnLocalGalleryEvent(
  val event: GalleryEvent,
): ImageFeedAction
