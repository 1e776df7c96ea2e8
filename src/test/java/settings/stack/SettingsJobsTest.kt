package settings.stack

import app.analytics2.GrokConfig
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.runBlocking
import usersettings.UserSettings
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo.CreateConversationRequest
import pellevo.GrpcChatClient
import pellevo.GrpcSettingsClient
import pellevo.ListConversationsRequest
import selbetra.GrpcAuthFrontendClient
import stubserver.StandInServer

/** The settings stack's server jobs against the stand-in server. */
class SettingsJobsTest {
    private val server = StandInServer.start()
    private val grpc = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.url)
        .build()

    @After
    fun stop() = server.close()

    @Test
    fun deleteAllConversationsEmptiesTheList() = runBlocking {
        val chat = GrpcChatClient(grpc)
        chat.CreateConversation().execute(CreateConversationRequest())
        chat.CreateConversation().execute(CreateConversationRequest())

        DeleteAllConversationsJob().invoke(chat)

        assertEquals(0, chat.ListConversations().execute(ListConversationsRequest(page_size = 10)).conversations.size)
    }

    @Test
    fun dataControlsAreReadFromTheUserSettings() = runBlocking {
        val controls = FetchDataControlsJob(DataControlsFetcher(FeatureFlags(GrokConfig()))).invoke(GrpcSettingsClient(grpc))

        // exclude_from_training = false on the server: training stays allowed.
        assertEquals(UserSettings(secondaryEnabled = false, analyticsEnabled = true, memoryEnabled = false), controls)
    }

    @Test
    fun deleteUserIsAcceptedByTheServer() = runBlocking {
        DeleteUserJob().invoke(GrpcAuthFrontendClient(grpc))
    }
}
