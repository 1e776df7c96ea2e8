package app.media.transcode

import ai.x.grok.answering
import app.analytics2.BillingOptions
import app.cache.ResultCache
import http.OkHttpClientHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ConfigStateTest {
    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication()
    private val flags = answering<BillingOptions>()
    private val state = ConfigState(app, OkHttpClientHolder(),
        DownloadDependencies(app, ScopeHolder(Dispatchers.IO), ScopeProvider(Dispatchers.IO), Dispatchers.IO),
        ResultCache(), flags, Dispatchers.IO)

    @After
    fun stop() = server.shutdown()

    @Test
    fun aDownloadedFileIsHandedOnWithTheHeadersSentAndDeletedAfter() = runBlocking {
        server.enqueue(MockResponse().setBody("video-bytes"))
        lateinit var seen: File
        val text = state.download({ file -> seen = file; file.readText() },
            server.url("/v.mp4").toString(), mapOf("Authorization" to "Bearer t"), null)

        assertEquals("video-bytes", text)
        assertEquals("Bearer t", server.takeRequest().getHeader("Authorization"))
        assertFalse(seen.exists())
    }

    @Test
    fun aFailedDownloadThrows() {
        server.enqueue(MockResponse().setResponseCode(404))
        val failure = runCatching { runBlocking { state.download({ it }, server.url("/gone").toString(), emptyMap(), null) } }
        assertTrue(failure.exceptionOrNull() is IOException)
    }
}
