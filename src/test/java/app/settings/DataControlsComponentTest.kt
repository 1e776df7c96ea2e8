package app.settings

import app.analytics2.GrokConfig
import app.analytics2.Analytics
import app.conversation.ConversationRepository
import app.core2.TaggedPair
import app.grok.ClientHolder
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.squareup.wire.GrpcClient
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.CreateConversationRequest
import pellevo.GrpcSettingsClient
import pellevo.ListConversationsRequest
import settings.stack.SettingsClientHolder
import settings.stack.SettingsRepository
import stubserver.StandInServer
import voice.repo.authInit
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DataControlsComponentTest {
    private val server = StandInServer.start()
    private val client = GrpcSettingsClient(
        GrpcClient.Builder()
            .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
            .baseUrl(server.url)
            .build(),
    )

    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics

    @After
    fun stop() {
        System.clearProperty("grok.host")
        server.close()
    }

    @Test
    fun aToggleIsSavedAfterTheServerSettingsAreLoaded() = runBlocking {
        // The settings calls make the anonymous user on the stand-in server first.
        System.setProperty("grok.host", server.url)
        val app = RuntimeEnvironment.getApplication()
        val credentials = CredentialsRepository(app, CoroutineScope(Dispatchers.Unconfined))
        val repository = SettingsRepository(
            SettingsClientHolder(MutableStateFlow(client)),
            authInit(app, ClientHolder(OkHttpClient()), analytics),
            analytics,
            GrokConfig(),
            ClientHolder(OkHttpClient()),
        )
        val conversations = object : ConversationRepository {
            override suspend fun clearCache() {}
        }
        val lifecycle = LifecycleRegistry()
        val component = DataControlsComponent(
            DefaultComponentContext(lifecycle), TaggedPair({}, null), conversations, repository, credentials,
            analytics, GrokConfig(), Dispatchers.Default,
        )
        lifecycle.create()

        // The server excludes nothing from training, so the loaded settings turn analytics on.
        withTimeout(10_000) { while (!component.state.value.userSettings.analyticsEnabled) delay(20) }
        component.toggleMemorySetting()

        withTimeout(10_000) { while (client.GetUserSettings().execute(Unit).enable_memory != true) delay(20) }
    }

    @Test
    fun confirmingDeleteAllSoftDeletesTheConversationsOnTheServer() = runBlocking {
        System.setProperty("grok.host", server.url)
        val app = RuntimeEnvironment.getApplication()
        val clients = ClientHolder(OkHttpClient())
        clients.chatClient().CreateConversation().execute(CreateConversationRequest())
        suspend fun list() = clients.chatClient().ListConversations().execute(ListConversationsRequest()).conversations
        check(list().size == 1)
        val repository = SettingsRepository(
            SettingsClientHolder(MutableStateFlow(client)),
            authInit(app, clients, analytics), analytics, GrokConfig(), clients,
        )
        val conversations = object : ConversationRepository {
            override suspend fun clearCache() {}
        }
        val lifecycle = LifecycleRegistry()
        val component = DataControlsComponent(
            DefaultComponentContext(lifecycle), TaggedPair({}, null), conversations, repository,
            CredentialsRepository(app, CoroutineScope(Dispatchers.Unconfined)), analytics, GrokConfig(), Dispatchers.Default,
        )
        lifecycle.create()

        component.onDeleteAllConvosToggle(true)

        withTimeout(10_000) { while (list().isNotEmpty()) delay(20) }
    }
}
