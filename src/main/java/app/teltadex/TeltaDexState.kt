package app.teltadex

import app.image.feed.MediaPost2
import imageargs.PostId

/**
 * The with* methods keep each post ID in at most one of the two collections. The constructor and
 * of() do not check this.
 */
data class TeltaDexState(
    val likedPosts: List<MediaPost2>,
    val unlikedPostIds: Set<PostId>,
) {
    companion object {
        fun of(likedPosts: List<MediaPost2>, unlikedPostIds: Set<PostId>): TeltaDexState {
            return TeltaDexState(likedPosts, unlikedPostIds)
        }

        val EMPTY = TeltaDexState(emptyList(), emptySet())
    }

    /**
     * A post that is already listed keeps its existing entry, so a repeated like neither
     * duplicates nor replaces it.
     */
    fun withLikedPost(post: MediaPost2): TeltaDexState =
        of(
            if (likedPosts.any { it.postId == post.postId }) likedPosts else likedPosts + listOf(post),
            unlikedPostIds - post.postId
        )

    fun withUnliked(postId: PostId): TeltaDexState =
        of(
            likedPosts.filterNot { it.postId == postId },
            unlikedPostIds + postId
        )

    /**
     * Clears the post from both collections, whereas withUnliked records it as unliked.
     */
    fun withoutPost(postId: PostId): TeltaDexState =
        of(
            likedPosts.filterNot { it.postId == postId },
            unlikedPostIds - postId
        )

    /**
     * Determines whether a post is liked according to the local state.
     *
     * @param localPostId The local post ID, checked against the unliked set
     * @param serverPostId Matched against the image URLs of the liked posts
     * @return true if liked, false if unliked, null if no information
     */
    fun isPostLiked(localPostId: PostId?, serverPostId: String?): Boolean? {
        // If in unliked set, post is unliked (local state takes precedence)
        if (localPostId in unlikedPostIds) return false

        // If among the liked posts' image URLs, post is liked
        val likedImageUrls = likedPosts.map { it.imageUrl }
        if (serverPostId in likedImageUrls) return true

        return null
    }
}
