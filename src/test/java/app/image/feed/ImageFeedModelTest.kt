package app.image.feed

import app.image.result.InitialResult
import imageargs.PostId
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import media.ImageAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ImageFeedModelTest {
    @Test
    fun itemWithoutImageIsPendingUnderItsJobAndHasNoEdit() {
        val pending = ImageFeedItem(prompt = "a cat", jobId = "7")
        assertEquals("pending_7", pending.imageId)
        assertNull(pending.imageEdit)

        val done = pending.copy(image = ImageAsset(url = "https://assets.example/a.png"), isLiked = true, postId = PostId("p"))
        assertEquals("https://assets.example/a.png", done.imageId)
        assertEquals(true, done.imageEdit!!.isLiked)
        assertEquals(PostId("p"), done.imageEdit!!.postId)
    }

    @Test
    fun feedStateSkipsDefaultsAndDecodesEmptyInputToThem() {
        assertEquals("{}", Json.encodeToString(GrokImageFeedStateSerializer, ImageFeedState()))
        assertEquals(ImageFeedState(InitialResult(null, null), Visibility.Hidden), Json.decodeFromString(GrokImageFeedStateSerializer, "{}"))
        val connecting = ImageFeedState(connectionState = Visibility.Connecting)
        assertEquals(connecting, Json.decodeFromString(GrokImageFeedStateSerializer, Json.encodeToString(GrokImageFeedStateSerializer, connecting)))
    }

    @Test(expected = MissingFieldException::class)
    fun likedStatusNeedsItsPostId() {
        Json.decodeFromString(ProcessingLikedSerializer, """{"remoteImageUrl":"u"}""")
    }
}
