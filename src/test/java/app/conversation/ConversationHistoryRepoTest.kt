/*
 * Exercises the conversation history repository against the server opened by standInServer(),
 * which each test instance creates and closes afterwards. Conversations are created straight
 * through the chat client, then starred, listed or renamed through the repository, whose signed-in
 * check is a lambda fixed per test. The tests cover which conversations each kind of user sees,
 * reading past one page, and that a failed rename emits no change.
 */
package app.conversation

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import org.robolectric.RobolectricTestRunner
import org.junit.runner.RunWith
import voice.repo.authInit
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.binding.ActionBinding
import app.chat.list.DateFormatter
import app.result.ApiResultError
import app.result.ApiResultSuccess
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.CreateConversationRequest

/** The conversation history repositories against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryRepoTest {
    private val server = standInServer()
    private val clients = standInClients()
    private val chat = clients.chatClient()
    private val analytics = answering<Analytics>()

    // The auth holder: each call makes sure of a credential first (an anonymous user).
    private val auth = authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics)

    @After
    fun stop() = server.close()

    /**
     * The first argument answers the repository's signed-in check.
     */
    private fun repo(signedIn: Boolean) = ConversationGrokHistoryRepo({ signedIn }, clients, analytics, auth, DateFormatter())

    /**
     * Returns the new conversation's id from the server's reply.
     */
    private fun create(): String = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id

    @Test
    fun signedInListsOnlyStarredConversations() = runBlocking {
        val starred = create()
        create()
        val repo = repo(signedIn = true)
        // One of two conversations is starred, so a signed-in list must hold that one alone.
        repo.setStarred(ActionBinding(null, starred), true)

        // The cast fails the test if listing returns an error instead.
        val page = (repo.listConversations("") as ApiResultSuccess).value
        assertEquals(listOf(starred), page.conversations.map { it.id.conversationId })
    }

    @Test
    fun aHistoryOfMoreThanOnePageKeepsTheServersOrder() = runBlocking {
        // 61 conversations, the newest starred: the first page of 60 holds 59 unstarred, so a second page is read.
        repeat(60) { create() }
        val repo = repo(signedIn = false)
        repo.setStarred(ActionBinding(null, create()), true)

        val page = (repo.listConversations("") as ApiResultSuccess).value
        // The expected order is read from the server directly and filtered to unstarred ones, so
        // the repository's pages must match it exactly across the page boundary.
        val unstarred = chat.ListConversations().executeBlocking(pellevo.ListConversationsRequest()).conversations.filter { !it.starred }
        assertEquals(unstarred.map { it.conversation_id }, page.conversations.map { it.id.conversationId })
    }

    @Test
    fun deletingAMissingConversationFailsAndLeavesTheStoreAlone() = runBlocking {
        val history = ConversationGrokHistoryRepo({ false }, clients, analytics, auth, DateFormatter())
        // A failed update tells the history list of no change.
        val changed = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(1_000) { history.updates.first() } }
        // "nope" names no conversation, so the rename fails.
        assertTrue(history.updateTitle(ActionBinding(null, "nope"), "x") is ApiResultError)
        assertNull(changed.await())
    }
}
