/*
 * Checks the image-feed models: how an item's id and edit info come from whether it has an image,
 * and how layoutState follows the video context and input mode. It also checks that the feed state
 * and view state encode only non-default fields and decode back equal, and that derived fields
 * stay out of the JSON. Required fields (post id, job id) must throw MissingFieldException when
 * they are absent.
 */
package app.image.feed

import app.ageverification.AgeStatus
import app.analytics2.CustomMode
import app.analytics2.ImageInputMode
import app.image.result.InitialResult
import app.imagefeed.events.EmptyLayout
import app.imagefeed.events.GrokVoiceConfig
import app.imagefeed.events.ImageFeedViewState
import app.imagefeed.events.SingleMediaLayout
import imageargs.ImageWithPrompt
import imageargs.PostId
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import media.ImageAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ImageFeedModelTest {
    @Test
    fun itemWithoutImageIsPendingUnderItsJobAndHasNoEdit() {
        val pending = ImageFeedItem(prompt = "a cat", jobId = "7")
        // With no image, the id is "pending_" plus the job id, so job "7" gives "pending_7", and
        // there is no edit info.
        assertEquals("pending_7", pending.imageId)
        assertNull(pending.imageEdit)

        // Once an image is set, the image URL becomes the id and the edit info carries the like
        // flag and the post id.
        val done = pending.copy(image = ImageAsset(url = "https://assets.example/a.png"), isLiked = true, postId = PostId("p"))
        assertEquals("https://assets.example/a.png", done.imageId)
        assertEquals(true, done.imageEdit!!.isLiked)
        assertEquals(PostId("p"), done.imageEdit!!.postId)
    }

    @Test
    fun feedStateSkipsDefaultsAndDecodesEmptyInputToThem() {
        // A default state writes "{}" because defaults are skipped; decoding "{}" gives an empty
        // InitialResult and Hidden.
        assertEquals("{}", Json.encodeToString(GrokImageFeedStateSerializer, ImageFeedState()))
        assertEquals(ImageFeedState(InitialResult(null, null), Visibility.Hidden), Json.decodeFromString(GrokImageFeedStateSerializer, "{}"))
        val connecting = ImageFeedState(connectionState = Visibility.Connecting)
        assertEquals(connecting, Json.decodeFromString(GrokImageFeedStateSerializer, Json.encodeToString(GrokImageFeedStateSerializer, connecting)))
    }

    @Test
    fun videoInputLayoutNeedsBothTheImageAndTheMode() {
        val image = ImageWithPrompt(ImageAsset(url = "u"), "a cat", isLiked = false)
        // EmptyLayout unless both the context and a mode are set; with both, CustomMode gives
        // SingleMediaLayout and ImageInputMode gives GrokVoiceConfig.
        assertEquals(EmptyLayout, ImageFeedViewState(videoGenInputMode = CustomMode()).layoutState)
        assertEquals(EmptyLayout, ImageFeedViewState(videoGenContext = image).layoutState)
        assertEquals(SingleMediaLayout, ImageFeedViewState(videoGenContext = image, videoGenInputMode = CustomMode()).layoutState)
        assertEquals(GrokVoiceConfig, ImageFeedViewState(videoGenContext = image, videoGenInputMode = ImageInputMode()).layoutState)
        assertTrue(ImageFeedViewState(ageVerificationState = AgeVerificationUiState(AgeStatus.UNDER_AGE)).isUnderAge)
    }

    @Test(expected = MissingFieldException::class)
    fun likedStatusNeedsItsPostId() {
        // The URL is present but no post id is given, so decoding must throw.
        Json.decodeFromString(ProcessingLikedSerializer, """{"remoteImageUrl":"u"}""")
    }

    @Test
    fun savedViewStateAndItemsRoundTripWithoutDerivedFields() {
        val item = ImageFeedItem(image = ImageAsset(url = "u"), prompt = "a cat", jobId = "7", postId = PostId("p"))
        val itemJson = Json.encodeToString(ImageFeedItem.serializer(), item)
        // The derived fields are absent from the JSON, yet the decoded item is still equal.
        assertFalse(itemJson.contains("stableKey") || itemJson.contains("imageWithPrompt"))
        assertEquals(item, Json.decodeFromString(ImageFeedItem.serializer(), itemJson))
        val state = ImageFeedViewState(isSuperGrokBannerVisible = true, editingPromptFeedGroupId = FeedGroupId("g"))
        val json = Json.encodeToString(ImageFeedViewState.serializer(), state)
        // Only the two non-default fields are written, and the group id is written as a bare
        // string.
        assertEquals("""{"isSuperGrokBannerVisible":true,"editingPromptFeedGroupId":"g"}""", json)
        assertEquals(state, Json.decodeFromString(ImageFeedViewState.serializer(), json))
    }

    @Test(expected = MissingFieldException::class)
    fun feedItemNeedsItsJobId() {
        // The prompt alone is not enough: without jobId decoding throws.
        Json.decodeFromString(ImageFeedItem.serializer(), """{"prompt":"a cat"}""")
    }
}
