/*
 * Builds a HistoryComponent over conversation repositories made by ConversationRepoFactory. It
 * creates conversations through the chat client from standInClients(), stars one, and then waits
 * on the component's state flows for the lists. With the pinned-chats flag on, pinnedChatsState
 * must list only the starred conversation. With it off, historyItemsState must list both
 * conversations and pinnedChatsFlag must report the tasks entry visible. repoFactory and
 * historyComponent assemble the dependencies. Each wait runs under a ten-second timeout, so a
 * state that never arrives fails the test instead of hanging it.
 */
package app.chat.list

import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import voice.repo.authInit
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.action.ServiceFactory
import app.conversation.ConversationRepoFactory
import app.conversation.HistoryEvents
import app.navigation.HistoryCallbacks
import app.selection.ChatSelection
import app.media.MediaDownloader
import app.ui2.PermissionLauncher
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.google.firebase.messaging.s_2
import di.InstanceProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.CreateConversationRequest
import pellevo.UpdateConversationRequest

/** HistoryComponent's lists of the starred conversations: the pinned list, or the history list with pinned chats off. */
@RunWith(RobolectricTestRunner::class)
class HistoryComponentTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and stop
     * closes it afterwards.
     */
    private val server = standInServer()
    private val clients = standInClients()

    @After
    fun stop() = server.close()

    /**
     * Allocates a T without running any constructor, so all its fields hold JVM defaults. It is
     * used for the PermissionLauncher, whose constructor arguments the test doesn't supply.
     */
    private inline fun <reified T> bare(): T = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .let { (it.get(null) as sun.misc.Unsafe).allocateInstance(T::class.java) as T }

    @Test
    fun thePinnedListHoldsTheStarredConversations() = runBlocking {
        val chat = clients.chatClient()
        // The first conversation is the one starred below and the second stays unstarred, so the
        // pinned list should hold one id, not two.
        val pinned = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        chat.CreateConversation().executeBlocking(CreateConversationRequest())
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(conversation_id = pinned, starred = true))
        // The pinned list's repository as the user graph builds it (historyRepo: ServiceFactory kind 10).
        val factory = repoFactory()
        // BillingOptions answering true turns pinned chats on. The paged lists read a repository
        // from factory.create with a predicate that always answers false.
        val component = historyComponent(factory, PinnedChatsFlagLoader(answering<BillingOptions>(true))) { factory.create { false } }
        val rows = withTimeout(10_000) {
            // first suspends until a list state with items arrives and skips earlier loading or
            // empty states. The cast holds because the predicate already checked the type.
            component.pinnedChatsState.first { it is ConversationListState && it.items.isNotEmpty() } as ConversationListState
        }
        // Only Item entries carry a conversation, so any other row kinds are filtered out before
        // the ids are compared.
        assertEquals(listOf(pinned), rows.items.filterIsInstance<Item>().map { it.historyItem.id.value })
    }

    @Test
    fun withPinnedChatsOffTheHistoryListHoldsTheStarredConversations() = runBlocking {
        val chat = clients.chatClient()
        val starred = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        val other = chat.CreateConversation().executeBlocking(CreateConversationRequest()).conversation_id
        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(conversation_id = starred, starred = true))
        val factory = repoFactory()
        // BillingOptions answering false turns pinned chats off, so the starred conversation is
        // expected in the main history list.
        val flags = PinnedChatsFlagLoader(answering<BillingOptions>(false))
        // The paged list's source as the user graph builds it (HistorySourceFactory kind 0: the factory and the flag loader).
        val component = historyComponent(factory, flags, HistoryFeatureProvider(InstanceProvider.of(factory), { flags }, 0))
        val rows = withTimeout(10_000) {
            // Waits for exactly two conversation rows, one for each created conversation. A state
            // holding only one row is skipped.
            component.historyItemsState.first { it is ConversationListState && it.items.filterIsInstance<Item>().size == 2 } as ConversationListState
        }
        // The flag job started with the screen shows the tasks entry, as tasks are on.
        withTimeout(10_000) { component.pinnedChatsFlag.first { it.isTasksItemVisible } }
        // The ids are compared as sets, so the order of the history list doesn't matter.
        assertEquals(setOf(starred, other), rows.items.filterIsInstance<Item>().map { it.historyItem.id.value }.toSet())
    }

    /** The history repositories' factory as the user graph builds it (the client, analytics, the auth holder, dates). */
    private fun repoFactory() = ConversationRepoFactory(
        s_2(
            InstanceProvider.of(clients), InstanceProvider.of(answering<Analytics>()),
            InstanceProvider.of(authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, answering<Analytics>())), InstanceProvider.of(DateFormatter()),
        ),
    )

    /**
     * A history component over [factory]: its pinned list is the user graph's historyRepo (ServiceFactory kind 10),
     * its paged lists read [source].
     */
    private fun historyComponent(factory: ConversationRepoFactory, flags: PinnedChatsFlagLoader, source: dagger.internal.Provider<*>): HistoryComponent {
        // The same HistoryEvents object is returned to the service provider and to both controller
        // providers.
        val events = HistoryEvents()
        return HistoryComponent(
            DefaultComponentContext(LifecycleRegistry()),
            answering<HistoryCallbacks>(),
            ServiceProviderFactory(ServiceFactory(InstanceProvider.of(factory), 10), { events }, { flags }, DispatcherProvider(4)),
            HistoryControllerProvider(source, { events }, DispatcherProvider(4), 0),
            HistoryControllerProvider(source, { events }, DispatcherProvider(4), 1),
            MediaDownloader(RuntimeEnvironment.getApplication(), OkHttpClient(), emptySet<Any>()),
            ChatSelection(),
            Dispatchers.Default,
            { true },
            bare<PermissionLauncher>(),
        )
    }
}
