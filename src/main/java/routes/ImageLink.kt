package routes

/** Opens the image feed; [target] is the post to show, if any. */
data class ImageLink(val target: ImageTargetPost? = null) : Link
