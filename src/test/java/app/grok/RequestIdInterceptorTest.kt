/*
 * Checks the headers RequestIdInterceptor adds. A credentials repository is loaded and given an
 * anonymous credential, and the interceptor is placed on an OkHttp client. Two calls then go to a
 * MockWebServer: an ordinary chat path and the session-creation path. The recorded requests show
 * which headers each call carried.
 */
package app.grok

import app.useragent.ContentContext
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class RequestIdInterceptorTest {
    @Test
    fun addsRequestIdAndCredentialHeadersExceptOnCreateSession() = runBlocking {
        val repository = CredentialsRepository(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Default))
        // Waits until the repository has finished loading, so the credential is stored only after
        // that.
        repository.state.first { it is Loaded }
        // The last argument is the Instant at epoch millisecond 0.
        repository.set(AnonUserCredential("anon1", "ch", "sig", Instant.fromEpochMilliseconds(0)))
        @Suppress("UNCHECKED_CAST")
        val interceptor = RequestIdInterceptor(ContentContext(), setOf(repository) as Set<String>)
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        MockWebServer().use { server ->
            repeat(2) { server.enqueue(MockResponse()) }
            // execute() is synchronous, so this request reaches the server before the next call
            // starts. Closing the response releases its connection.
            client.newCall(Request.Builder().url(server.url("/pellevo.Chat/List")).build()).execute().close()
            client.newCall(Request.Builder().url(server.url("/selbetra.AuthFrontend/CreateSession")).build()).execute().close()
            // takeRequest returns requests in arrival order, so first is the chat list call and
            // second is CreateSession.
            val first = server.takeRequest()
            val second = server.takeRequest()
            assertEquals("anon1", first.getHeader("x-anonuserid"))
            assertNull(second.getHeader("x-anonuserid"))
            // The two calls carry different request ids, which shows an id is made for each
            // request.
            assertNotEquals(first.getHeader("x-xai-request-id"), second.getHeader("x-xai-request-id"))
            // Checked on CreateSession, so even the call without the credential header still
            // carries a User-Agent.
            assertEquals(true, second.getHeader("User-Agent")!!.isNotEmpty())
        }
    }
}
