package app.ui.util

import ai.x.grok.R
import app.image.feed.ActionItem
import app.image.feed.ImageAction
import app.ui.components.IconSource
import app.util.AppUtils

/** The button of an image action: like (an outlined heart), unlike (a filled one); the other actions have none. */
fun AppUtils.Companion.toActionItem(action: ImageAction): ActionItem = when (action) {
    is ImageAction.Like -> ActionItem(IconSource(R.drawable.ic_vector_grok_heart, false), R.string.grok_image_like)
    ImageAction.Unlike -> ActionItem(IconSource(R.drawable.ic_vector_grok_heart_filled, false), R.string.grok_image_unlike)
    else -> throw IllegalArgumentException("No button for $action")
}

/** The recent photos of a gallery state, as images. */
val app.image.feed.LocalGalleryState.images: List<app.media.serializers.LocalImage>
    get() = latestPhotos.map { app.media.serializers.LocalImage(it) }
