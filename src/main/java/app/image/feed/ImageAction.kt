package app.image.feed

import imageargs.PostId

/** An action the user takes on an image of the feed. */
sealed interface ImageAction {
    /** Like the image; postId is the post it already has, if any. */
    data class Like(val postId: PostId?) : ImageAction

    data object Unlike : ImageAction
}
