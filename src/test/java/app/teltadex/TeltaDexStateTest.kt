/*
 * Tests TeltaDexState's pure transitions. Liking the same post twice keeps one copy. Unliking
 * records the id, and liking again clears it. isPostLiked gives false for a locally unliked id,
 * true when the image URL matches a liked post, and null when neither applies.
 */
package app.teltadex

import app.image.feed.MediaPost2
import imageargs.PostId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TeltaDexStateTest {
    /**
     * The image URL is built from the id, so a URL can point to a liked post without its id.
     */
    private fun post(id: String) = MediaPost2(PostId(id), "a cat", "https://assets.example/$id.jpg", null, true, null)

    @Test
    fun likingAgainKeepsOnePostAndUnlikingRemembersTheId() {
        val liked = TeltaDexState.EMPTY.withLikedPost(post("p1")).withLikedPost(post("p1"))
        assertEquals(1, liked.likedPosts.size)

        val unliked = liked.withUnliked(PostId("p1"))
        assertEquals(emptyList<MediaPost2>(), unliked.likedPosts)
        assertEquals(setOf(PostId("p1")), unliked.unlikedPostIds)
        assertEquals(setOf<PostId>(), unliked.withLikedPost(post("p1")).unlikedPostIds)
    }

    @Test
    fun likedStateIsKnownOnlyFromALocalUnlikeOrALikedImage() {
        val state = TeltaDexState.EMPTY.withLikedPost(post("p1")).withUnliked(PostId("p2"))

        assertEquals(false, state.isPostLiked(PostId("p2"), "https://assets.example/p1.jpg"))
        // p3 is unknown by id, but its URL is p1's liked image, so it counts as liked.
        assertEquals(true, state.isPostLiked(PostId("p3"), "https://assets.example/p1.jpg"))
        // No id and an image URL that matches nothing give null: unknown, not false.
        assertNull(state.isPostLiked(null, "https://assets.example/other.jpg"))
    }
}
