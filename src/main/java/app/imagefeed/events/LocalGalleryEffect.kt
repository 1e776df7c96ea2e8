/*
 * Wraps a gallery effect so it can be passed as a StatefulFeedInput.
 */
package app.imagefeed.events

import app.image.feed.GalleryEffect

data class LocalGalleryEffect(val effect: GalleryEffect) : StatefulFeedInput
