package app.imagegen

import org.junit.runner.RunWith
import app.result.ApiResultSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RobolectricTestRunner
import pellevo.AddResponseResponse

@RunWith(RobolectricTestRunner::class)
class VideoGenerationApiTest {
    private val fixture = MediaFixture()

    @After
    fun stop() {
        fixture.close()
    }

    @Test
    fun aVideoRequestStreamsItsStepsInANewConversation() = runBlocking {
        val api = VideoGenerationApi(CoroutineScope(Dispatchers.Unconfined), fixture.clients, fixture.analytics, fixture.auth)
        val steps = api.createVideoGeneration("p1", "a cat", "normal", null, "hello").toList()
            .map { ((it as ApiResultSuccess<*>).value as AddResponseResponse).streaming_video_generation_response!!.progress }
        assertEquals(listOf(50, 100), steps)
    }
}
