package app.chat

import app.grok.Loaded
import app.grok.SessionState
import app.grok.UserCredential
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class DefaultGrokHistoryRootTest {

    @Test
    fun rootFollowsSignInAndBackLeavesAtTheRoot() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val credentials = CredentialsRepository(context, CoroutineScope(Dispatchers.Default))
        credentials.state.first { it is Loaded }
        var finished = 0
        var refreshed = 0
        val callbacks = object : HistoryRootCallbacks {
            override fun onFinished() { finished++ }
            override fun onConversationSelected(id: app.data.ConversationId) = Unit
            override fun onUpgradeRequested(source: String) = Unit
        }
        val root = DefaultGrokHistoryRoot(
            DefaultComponentContext(LifecycleRegistry()), callbacks,
            { _, _ -> HistoryPane { refreshed++ } }, { _, _, _ -> "settings" }, { "tasks" }, credentials,
        )
        fun configs() = root.activeStack.value.items.map { it.configuration }

        // Signed out, Settings is the root; back there is handed to the host.
        assertEquals(listOf<Config>(Config.Settings), configs())
        root.onBack()
        assertEquals(1, finished)

        // Once signed in, a layout change swaps the root to History, which a resume refreshes.
        credentials.set(UserCredential("u1", "s1", "tok", SessionState.PendingActivation, Instant.fromEpochMilliseconds(5_000)))
        root.onLayoutChanged()
        assertEquals(listOf<Config>(Config.History), configs())
        root.onResumed()
        assertEquals(1, refreshed)

        // The history's settings and tasks openers push their screen unless it is already on top.
        ScreenOpener(root, 0).invoke()
        ScreenOpener(root, 0).invoke()
        ScreenOpener(root, 1).invoke()
        assertEquals(listOf(Config.History, Config.Settings, Config.Tasks), configs())
        // Back on a pushed screen pops it; the host is not asked to leave.
        root.onBack()
        assertEquals(listOf(Config.History, Config.Settings), configs())
        assertEquals(1, finished)
    }
}
