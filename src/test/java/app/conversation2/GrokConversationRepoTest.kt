/*
 * Exercises the conversation repository implementation against the server from standInServer():
 * creating a conversation with a first reply, stopping its in-flight responses, and saving a share
 * link. The repository collects history changes on its own scope, so checks on its event buffer
 * poll with until instead of asserting at once. After each test the scope is cancelled and the
 * server closed.
 */
package app.conversation2

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import org.robolectric.RobolectricTestRunner
import org.junit.runner.RunWith
import voice.repo.authInit
import app.analytics2.Analytics
import app.analytics2.GrokConfig
import app.auth.CoroutineContextHolder
import app.conversation.HistoryEvents
import app.data.ConversationId
import app.imagefeed.ChatViewModel
import app.imagefeed.GrokModelRepo
import app.prefs.PreferencesProvider
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.serialization.JsonProviderHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ai.x.grok.until
import kotlinx.coroutines.runBlocking
import pellevo.ShareConversationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The conversation repository stopping in-flight responses on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GrokConversationRepoTest {
    private val server = standInServer()
    private val clients = standInClients()
    /**
     * SupervisorJob keeps one failed child from cancelling the repository's other work on this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val analytics = answering<Analytics>()
    /**
     * allocateInstance builds the object without running any constructor, so every field holds its
     * default; only the ChatViewModel handed to GrokModelRepo is made this way.
     */
    private fun <T> bare(type: Class<T>): T = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }
        .let { type.cast((it.get(null) as sun.misc.Unsafe).allocateInstance(type)) }

    /**
     * Both ShareConversationRepo instances read these same preferences, which lets the second one
     * find what the first saved.
     */
    private val prefs = PreferencesProvider(org.robolectric.RuntimeEnvironment.getApplication())
    private val repo = GrokConversationRepoImpl(
        scope, clients, GrokModelRepo(bare(ChatViewModel::class.java)), GrokConfig(), analytics,
        ShareConversationRepo(Dispatchers.IO, prefs, scope),
        authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics), HistoryEvents(), { true }, JsonProviderHolder.INSTANCE.get(),
    )

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    @Test
    fun stoppingInFlightResponsesDropsTheRecordedLoad() = runBlocking {
        // The !! fails the test if the reply carries no conversation.
        val id = (repo.createConversationAndRespond("hello", arrayListOf(), null) as ApiResultSuccess).value.conversation!!.conversation_id
        // The repository's history collection starts on its own scope: wait until it takes a change.
        val probe = ConversationId("probe")
        repo.eventBuffer.record(probe, "loaded")
        // Each pass signals a change for the probe again and then checks whether its record was
        // dropped; once it was, collection is known to be running.
        until("history collection") { runBlocking { repo.historyEvents.store.changed(probe) }; repo.eventBuffer[probe] == null }
        repo.eventBuffer.record(ConversationId(id), "loaded")

        assertTrue(repo.stopInflightResponses(id) is ApiResultSuccess)
        // The drop happens asynchronously, hence polling instead of a single check.
        until("recorded load dropped") { repo.eventBuffer[ConversationId(id)] == null }
        // An unknown conversation id comes back as an error.
        assertTrue(repo.stopInflightResponses("missing") is ApiResultError)
    }

    /** A share link saved for a conversation is found again by the stores of a new process. */
    @Test
    fun aSavedShareLinkIsFoundAfterARestart() = runBlocking {
        SaveShareLink(repo, "c1", "r2")(ShareConversationResponse(share_link_id = "link1"))

        // A fresh repository over the same preferences returns "link1" for the same conversation
        // and response ids.
        assertEquals("link1", ShareConversationRepo(Dispatchers.IO, prefs, scope).createShareLink("c1", "r2"))
    }
}
