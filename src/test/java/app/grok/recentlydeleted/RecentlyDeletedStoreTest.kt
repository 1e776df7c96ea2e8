/*
 * Drives RecentlyDeletedStore and RecentlyDeletedComponentImpl against the server from
 * standInServer(). The chat client creates and soft-deletes conversations before each store is
 * built. Store-level tests wait on recentlyDeletedState for a RecentlyDeletedData, or for any
 * non-initial state, under a timeout, then check the items and their pending flags. Screen tests
 * render the component in a Robolectric scene, find semantics nodes by their text and invoke their
 * click or scroll actions directly. Each test builds its own store, calls onDestroy on it at the
 * end, and the server is closed after every test.
 */
package app.grok.recentlydeleted

import app.ui.sceneOf
import app.ui.click
import ai.x.grok.requests
import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import org.robolectric.RobolectricTestRunner
import org.junit.runner.RunWith
import voice.repo.authInit
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.chat.list.ChatListMapper
import app.chat.list.DateFormatter
import app.conversation.ConversationStore
import app.conversation.RecentlyDeletedConversationRepo
import app.data.ConversationId
import app.core2.TaggedPair
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.result.ApiResultSuccess
import pellevo.CreateConversationRequest
import pellevo.DeleteConversationRequest
import pellevo.ListConversationsRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.UpdateConversationRequest
import app.ui.texts
import ai.x.grok.until
import app.ui.semanticsNodes
import app.ui.settle
import ai.x.grok.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.internal.measurement.D1_2
import org.robolectric.shadows.ShadowLooper
import stubserver.ChatStandIn

/** The recently deleted store's list job against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RecentlyDeletedStoreTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, closed in stop;
     * aFailedLoadShowsTheErrorStateAndRunsNoAction closes it early so that the first load fails.
     */
    private val server = standInServer()
    private val clients = standInClients()
    /**
     * Used directly to prepare server-side data (create, rename, soft delete, hard delete) and to
     * read back the normal conversation list, without going through the store.
     */
    private val chat = clients.chatClient()
    /**
     * Shared by the auth holder and by every repo built in store().
     */
    private val analytics = answering<Analytics>()

    // The auth holder: each call makes sure of a credential first (an anonymous user).
    private val auth = authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics)

    @After
    fun stop() = server.close()

    /**
     * Creates a conversation, gives it a title when one is passed, then soft-deletes it, and
     * returns the id the server assigned; all three calls block, so the data exists before any
     * store is built.
     */
    private fun softDeleted(title: String? = null): String {
        val id = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        // With a null title the server's default title stays, which the screen tests match as
        // ChatStandIn.TITLE.
        if (title != null) chat.UpdateConversation().executeBlocking(UpdateConversationRequest(id, title))
        chat.SoftDeleteConversation().executeBlocking(SoftDeleteConversationRequest(conversation_id = id))
        return id
    }

    /**
     * Each call makes a new repo, scope and ConversationStore, so stores share only clients,
     * analytics and auth.
     */
    private fun store() = RecentlyDeletedStore(
        RecentlyDeletedConversationRepo(clients, analytics, auth, ChatListMapper(DateFormatter()), CoroutineScope(Dispatchers.Default), ConversationStore()),
        Dispatchers.Default,
    )

    /**
     * Suspends until the state flow emits a RecentlyDeletedData that passes test, and fails after
     * 10 s; the cast cannot fail because first only returns a value that matched the is check.
     */
    private suspend fun RecentlyDeletedStore.data(test: (RecentlyDeletedData) -> Boolean) =
        withTimeout(10_000) { recentlyDeletedState.first { it is RecentlyDeletedData && test(it) } } as RecentlyDeletedData

    /**
     * The conversation is hard-deleted on the server behind the store's back, so the store's own
     * delete of it fails: the item first shows isLoading, then stays in the list with the flag
     * cleared.
     */
    @Test
    fun aFailedDeleteKeepsTheItemAndClearsItsPendingFlag() = runBlocking {
        val id = softDeleted()
        val store = store()
        // Waits for the first loaded page so the item exists before the delete is asked for.
        store.data { true }
        chat.DeleteConversation().executeBlocking(DeleteConversationRequest(id))

        store.deleteConversation(ConversationId(id))
        // Read synchronously right after deleteConversation, so the pending flag has to be set
        // before that call returns.
        assertTrue((store.recentlyDeletedState.value as RecentlyDeletedData).items.single().isLoading)
        // single() also checks that the failed item was kept rather than dropped from the list.
        val item = store.data { !it.items.single().isLoading }.items.single()
        assertEquals(ConversationId(id), item.historyItem.id)
        store.onDestroy()
    }

    /** On the recently deleted screen, a tapped row's menu (closed by a tap outside it) restores its conversation. */
    @Test
    fun theScreensRowMenuRestoresASoftDeletedConversation() = runBlocking {
        val id = softDeleted()
        // The component creates its store through the factory lambda, so the store is captured
        // here for onDestroy at the end.
        lateinit var kept: RecentlyDeletedStore
        val component = RecentlyDeletedComponentImpl(DefaultComponentContext(LifecycleRegistry()), TaggedPair({}, null), { store().also { kept = it } }, Dispatchers.Default)
        // States that are not RecentlyDeletedData make the let chain null and are skipped, so only
        // loaded items reach test.
        suspend fun shown(test: (List<RecentlyDeletedItem>) -> Boolean) =
            withTimeout(10_000) { component.state.first { (it.recentlyDeletedState as? RecentlyDeletedData)?.items?.let(test) == true } }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val scene = sceneOf(app) { D1_2.e(component, Modifier) }
        // Renders and idles the main looper three times so pending recompositions and posted work
        // are applied, then flattens every semantics tree depth-first, each parent before its
        // children.
        fun nodes(): List<SemanticsNode> {
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
            repeat(3) { scene.render(); ShadowLooper.idleMainLooper() }
            return scene.semanticsOwners.flatMap { all(it.rootSemanticsNode) }
        }
        // Invokes the OnClick of the last clickable node whose text matches, in traversal order;
        // throws NoSuchElementException when none match.
        fun click(text: String) = nodes().last { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!()
        try {
            // The row must be loaded before it can be clicked.
            shown { it.isNotEmpty() }
            click(ChatStandIn.TITLE)
            // A tap outside the menu closes it; the row opens it again.
            nodes()
            // A press then a release at (400, 900), a point the test treats as outside the menu.
            listOf(PointerEventType.Press, PointerEventType.Release).forEach { scene.sendPointerEvent(it, Offset(400f, 900f)) }
            withTimeout(5_000) { component.state.first { it.menuSheetState == MenuSheetState.ClosedMenuState } }
            click(ChatStandIn.TITLE)
            click(app.getString(R.string.grok_recently_deleted_restore))
            shown { it.isEmpty() }
            // The conversation is the only one back in the normal list, so the restore reached the
            // server.
            assertEquals(listOf(id), chat.ListConversations().executeBlocking(ListConversationsRequest()).conversations.map { it.conversation_id })
        } finally {
            // Closed in finally so the composition does not outlive a failed test.
            scene.close()
        }
        kept.onDestroy()
    }

    /** On the recently deleted screen, the row menu's Delete asks first; confirmed, the server deletes the conversation for good and its row goes. */
    @Test
    fun theScreensRowMenuDeletesAConversationForGoodOnceConfirmed() = runBlocking {
        val id = softDeleted()
        // Collects every DeleteConversation request the server gets from here on, decoded with its
        // ADAPTER, so the exact id sent can be checked.
        val deleted = server.requests("/pellevo.Chat/DeleteConversation", DeleteConversationRequest.ADAPTER)
        lateinit var kept: RecentlyDeletedStore
        val component = RecentlyDeletedComponentImpl(DefaultComponentContext(LifecycleRegistry()), TaggedPair({}, null), { store().also { kept = it } }, Dispatchers.Default)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val scene = sceneOf(app) { D1_2.e(component, Modifier) }
        try {
            // Row, then the menu's delete entry, then the dialog's confirm button, in the order
            // the UI shows them.
            scene.click(ChatStandIn.TITLE)
            scene.click(app.getString(R.string.grok_history_delete))
            scene.click(app.getString(R.string.dialog_confirm))
            withTimeout(10_000) { component.state.first { (it.recentlyDeletedState as? RecentlyDeletedData)?.items?.isEmpty() == true } }
            // Exactly one hard delete was sent, and it carried this id.
            assertEquals(listOf(id), deleted.map { it.conversation_id })
        } finally {
            scene.close()
        }
        kept.onDestroy()
    }

    /** With more soft-deleted conversations than a page (30), the screen scrolled to its end shows the rest. */
    @Test
    fun theScreensEndLoadsTheNextPage() = runBlocking {
        // Thirty untitled conversations plus one titled one, so the list holds more than one page
        // of 30.
        repeat(30) { softDeleted() }
        softDeleted("Last of many")
        lateinit var kept: RecentlyDeletedStore
        val component = RecentlyDeletedComponentImpl(DefaultComponentContext(LifecycleRegistry()), TaggedPair({}, null), { store().also { kept = it } }, Dispatchers.Default)
        val scene = sceneOf(org.robolectric.RuntimeEnvironment.getApplication()) { D1_2.e(component, Modifier) }
        try {
            until("the next page") {
                // Each attempt scrolls the first vertically scrollable node down by 5000 through
                // its ScrollBy action, settles the scene, and checks whether the titled row's text
                // is shown.
                scene.semanticsNodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
                scene.settle(); "Last of many" in scene.texts()
            }
        } finally {
            scene.close()
        }
        kept.onDestroy()
    }

    /** A first page that fails to load shows the error state, where no item can be marked pending and no action runs. */
    @Test
    fun aFailedLoadShowsTheErrorStateAndRunsNoAction() = runBlocking {
        // The credential is obtained while the server is still up, so the failure comes from the
        // list request and not from signing in.
        auth.ensureCredentials()
        // Closed before the store exists, so its first page load cannot reach the server.
        server.close()
        val store = store()

        // Any state past InitialState is the outcome of that first load.
        val shown = withTimeout(10_000) { store.recentlyDeletedState.first { it != RecentlyDeletedUiState.InitialState } }
        assertEquals(RecentlyDeletedUiState.ErrorState2, shown)
        var ran = false
        // In the error state there is no item to mark pending, so the action lambda must not run
        // and the state must stay unchanged.
        store.runPendingAction(ConversationId("c")) { ran = true; ApiResultSuccess(Unit) }
        assertFalse(ran)
        assertEquals(RecentlyDeletedUiState.ErrorState2, store.recentlyDeletedState.value)
        store.onDestroy()
    }
}
