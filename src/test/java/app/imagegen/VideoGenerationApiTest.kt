/*
 * Checks VideoGenerationApi and VideoGenerationRepository against the server in MediaFixture. A
 * video request should stream its progress steps and send a message naming the post and the mode.
 * A generation whose transport fails should mark its post failed and report OTHER. The shared
 * scope uses a SupervisorJob and is cancelled in the @After step before the fixture closes.
 */
package app.imagegen

import org.junit.runner.RunWith
import app.image.feed.VideoGenerationError
import app.result.ApiResultSuccess
import app.teltadex.TeltaDexRepository
import app.videogen.VideoGenerationFailed
import cache.ResultCache
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RobolectricTestRunner
import ai.x.grok.requests
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse

@RunWith(RobolectricTestRunner::class)
class VideoGenerationApiTest {
    private val fixture = MediaFixture()
    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope, so the failed
     * generation doesn't tear down the repository.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + SupervisorJob())

    @After
    fun stop() {
        scope.cancel()
        fixture.close()
    }

    @Test
    fun aVideoRequestStreamsItsStepsInANewConversation() = runBlocking {
        val api = VideoGenerationApi(CoroutineScope(Dispatchers.Unconfined), fixture.clients, fixture.analytics, fixture.auth)
        // Records the AddResponse bodies the server receives, decoded with their adapter.
        val sent = fixture.server.requests("/pellevo.Chat/AddResponse", AddResponseRequest.ADAPTER)
        val steps = api.createVideoGeneration("p1", "a cat", "normal", null, "hello").toList()
            .map { ((it as ApiResultSuccess<*>).value as AddResponseResponse).streaming_video_generation_response!!.progress }
        assertEquals(listOf(50, 100), steps)
        // The request's message names the post and the mode.
        assertEquals(listOf("p1 --mode=normal"), sent.map { it.message })
    }

    /** A generation whose request fails marks its post failed and reports the error (OTHER for a transport failure). */
    @Test
    fun aFailedGenerationMarksThePostFailedAndReportsTheError() = runBlocking {
        // Credentials are fetched while the server still answers, and only then is it stopped, so
        // the generation request is what fails to connect.
        fixture.auth.ensureCredentials()
        fixture.stopServer()
        val teltaDex = TeltaDexRepository(scope, ResultCache(), fixture.source, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { fixture.source })))
        val repository = VideoGenerationRepository(VideoGenerationApi(scope, fixture.clients, fixture.analytics, fixture.auth), scope, Dispatchers.Unconfined, teltaDex, fixture.analytics)
        // UNDISPATCHED starts collecting before startGeneration runs, so the first result can't be
        // emitted before anyone listens.
        val reported = async(start = CoroutineStart.UNDISPATCHED) { repository.resultFlow.first() }

        repository.startGeneration("p1", "a cat", null, null, null)

        // The wait is bounded at 30 seconds so a missing report fails the test instead of hanging
        // it.
        assertEquals(VideoGenerationError.OTHER, withTimeout(30_000) { reported.await() }.error)
        assertTrue(repository.statusFlow.value["p1"] is VideoGenerationFailed)
    }
}
