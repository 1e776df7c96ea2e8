package routes

/** An image post a link points at. */
class ImageTargetPost(private val postId: String) {
    fun postId(): String = postId
}
