package app.login

import app.auth.CreateSessionResponse
import app.auth.ListMfaDevicesResponse
import app.auth.MfaDeviceInfo
import app.grok.SessionState
import app.grok.UserCredential
import app.login.LoginTestGraph.Companion.grpc
import app.login.LoginTestGraph.Companion.stringFields
import app.nav.model.HistoryViewModel
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import cyvovel.GetAuthUrlResponse
import okio.ByteString
import pellevo.FileMetadata
import pellevo.GetFileMetadataRequest
import pellevo_v2.GetSubscriptionsResponse
import pellevo_v2.Subscription
import pellevo_v2.SubscriptionStatus
import pellevo_v2.SubscriptionTier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selbetra.CreateSessionRequest
import stubserver.StandInServer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LoginComponentTest {
    private val server = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        // Calls nobody answers fail at once.
        dispatcher = QueueDispatcher().apply { setFailFast(true) }
    }

    @After
    fun stop() = server.shutdown()

    private fun session(mfaRequired: Boolean) = grpc(CreateSessionResponse.ADAPTER.encode(
        CreateSessionResponse(user_id = "u1", session_id = "s1", token = "t1", mfa_required = mfaRequired)))

    private fun graph(code: String) = LoginTestGraph(
        RuntimeEnvironment.getApplication(), server.url("/").toString(), HistoryViewModel(oauthCode = code, oauthState = "state-1"), stored = LoginTestGraph.skippedBefore,
    )

    @Test
    fun loginDeepLinkExchangesTheOAuthCodeForASession() = runBlocking {
        server.enqueue(session(mfaRequired = false))
        val graph = graph("code-1")

        val recorded = server.takeRequest()
        assertEquals("/selbetra.AuthFrontend/CreateSession", recorded.path)
        val oauth2 = CreateSessionRequest.ADAPTER.decode(recorded.body.apply { readByte(); readInt() }).oauthRequest!!.oauth2!!
        assertEquals("code-1" to "state-1", oauth2.code to oauth2.state)
        withTimeout(5_000) { graph.credentials.state.first { graph.credentials.current is UserCredential } }
        val credential = graph.credentials.current as UserCredential
        assertEquals(SessionState.Active, credential.sessionStatus)
        assertEquals("t1", credential.token)
    }

    @Test
    fun theStandInServerAnswersTheOAuthExchangeWithASession() = runBlocking {
        val standIn = StandInServer.start()
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), standIn.url, HistoryViewModel(oauthCode = "code-3", oauthState = "s"))

        // From a fresh start the exchange's call first makes the anonymous user, then the session replaces it.
        withTimeout(5_000) { graph.credentials.state.first { graph.credentials.current is UserCredential } }

        assertEquals(SessionState.Active, (graph.credentials.current as UserCredential).sessionStatus)
        standIn.close()
    }

    @Test
    fun refusedMfaVerificationGivesItsFailureState() = runBlocking {
        server.enqueue(session(mfaRequired = true))
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(listOf(MfaDeviceInfo("d1", "Phone"))))))
        // The only (code) device is chosen at once; the server refuses to start its verification.
        server.enqueue(grpc(null, status = 9))
        val graph = graph("code-2")

        val effect = withTimeout(5_000) { graph.component.getEffects().first() }

        assertEquals(MfaVerificationFailedState, effect)
        assertEquals(SessionState.PendingActivation, (graph.credentials.current as UserCredential).sessionStatus)
        val mfa = graph.component.getState().value.mfaState!!
        assertEquals(listOf("Phone"), mfa.devices.map { it.name })
        assertEquals(null, mfa.selectedDevice)
    }

    @Test
    fun anXSignInsCookieGoesWithTheCodeItsRedirectBrings() = runBlocking {
        server.enqueue(grpc(GetAuthUrlResponse.ADAPTER.encode(GetAuthUrlResponse("https://x.example/authorize", "cookie-1", ByteString.EMPTY))))
        // The login screen the redirect opens shares the session cookie storage with the one that started the sign-in.
        val storage = LoginFormState()
        val first = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), storage = storage).component
        first.onNativeLoginTapped()
        assertEquals(ChatViewModel("https://x.example/authorize"), withTimeout(5_000) { first.effectHandler.receive() })
        server.takeRequest()
        server.enqueue(session(mfaRequired = false))

        LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), HistoryViewModel(oauthCode = "code-4", oauthState = "s"), storage = storage, stored = LoginTestGraph.skippedBefore)

        val oauth2 = CreateSessionRequest.ADAPTER.decode(server.takeRequest().body.apply { readByte(); readInt() }).oauthRequest!!.oauth2!!
        assertEquals("cookie-1", oauth2.oauth2Cookie)
    }

    @Test
    fun comingBackFromTheSignInPageWithoutItsLinkCancelsTheEmailSignIn() = runBlocking {
        val lifecycle = LifecycleRegistry()
        val component = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), lifecycle = lifecycle).component
        component.onEmailLoginTapped()
        assertTrue(withTimeout(5_000) { component.effectHandler.receive() } is ChatViewModel)

        lifecycle.resume()

        assertEquals(CancelledState, withTimeout(5_000) { component.effectHandler.receive() })
        assertFalse(component.getState().value.isLoading)
    }

    @Test
    fun eachResumeChecksThePendingSignIn() = runBlocking {
        val lifecycle = LifecycleRegistry()
        val component = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), lifecycle = lifecycle).component
        component.pendingArgs.email = "a@example.com"

        lifecycle.resume()

        assertEquals(ConversationDefaultsContinuation, withTimeout(5_000) { component.effectHandler.receive() })
        assertNull(component.pendingArgs.email)
    }

    @Test
    fun aSignedInUsersProfileIsFetchedBeforeTheLoginFlowFinishes() = runBlocking {
        server.enqueue(session(mfaRequired = false))
        // GetUser (selbetra's User, field by field): user_id (1), email (3), profile_image (4, a file id).
        server.enqueue(grpc(stringFields(1 to "u1", 3 to "a@example.com", 4 to "file-1")))
        server.enqueue(grpc(FileMetadata.ADAPTER.encode(FileMetadata(file_uri = "users/u1/avatar.png"))))
        server.enqueue(grpc(GetSubscriptionsResponse.ADAPTER.encode(GetSubscriptionsResponse(listOf(
            Subscription(tier = SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE))))))
        var finished = false
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), HistoryViewModel(oauthCode = "code-5", oauthState = "s"),
            onFinished = { finished = true }, stored = LoginTestGraph.skippedBefore)

        withTimeout(5_000) { while (!finished) delay(10) }

        val paths = List(4) { server.takeRequest() }.onEach {
            if (it.path == "/pellevo.Chat/GetFileMetadata") assertEquals("file-1", GetFileMetadataRequest.ADAPTER.decode(it.body.apply { readByte(); readInt() }).id)
        }.map { it.path }
        assertEquals(listOf("/selbetra.AuthFrontend/CreateSession", "/selbetra.AuthFrontend/GetUser", "/pellevo.Chat/GetFileMetadata", "/pellevo_v2.Subscriptions/GetSubscriptions"), paths)
        val credential = graph.credentials.current as UserCredential
        assertEquals("https://assets.example/users/u1/avatar.png", credential.profileImage)
        assertEquals("a@example.com", credential.email)
        assertEquals(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, credential.subscriptions!!.subscriptions.single().tier)
    }

    @Test
    fun anExistingAccountsCreateNewAccountChoiceSignsUpWithTheOAuthDataToken() = runBlocking {
        server.enqueue(grpc(CreateSessionResponse.ADAPTER.encode(CreateSessionResponse(existing_sign_in_methods = listOf("google"), oauth_data_token = "odt-1"))))
        val graph = graph("code-6")
        server.takeRequest()
        val offered = withTimeout(5_000) { graph.component.getState().first { it.existingLoginMethods != null } }.existingLoginMethods!!
        assertEquals(listOf("google"), offered.methods)
        server.enqueue(session(mfaRequired = false))

        graph.component.onCreateAccountTapped()

        val request = CreateSessionRequest.ADAPTER.decode(server.takeRequest().body.apply { readByte(); readInt() })
        assertEquals("odt-1", request.sessionData!!.oauthDataToken!!.oauthDataToken)
        withTimeout(5_000) { graph.credentials.state.first { graph.credentials.current is UserCredential } }
        assertEquals("t1", (graph.credentials.current as UserCredential).token)
        assertNull(graph.component.getState().value.existingLoginMethods)
    }

    /** The MFA step's device list: each device says when it was last used (DateTimeUtil's relative time). */
    @Test
    fun aDeviceUsedThisWeekShowsItsWeekday() = runBlocking {
        val used = Instant.now().minus(3, ChronoUnit.DAYS)
        server.enqueue(session(mfaRequired = true))
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(listOf(
            MfaDeviceInfo("d1", "Phone", createTime = used),
            MfaDeviceInfo("d2", "Key", MfaDeviceInfo.Type.WEB_AUTHN),
        )))))
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(),
            HistoryViewModel(oauthCode = "code-1", oauthState = "state-1"), stored = LoginTestGraph.skippedBefore)

        val devices = withTimeout(5_000) {
            while (graph.component.getState().value.mfaState == null) delay(20)
            graph.component.getState().value.mfaState!!.devices
        }

        val weekday = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()).format(used.atZone(ZoneId.systemDefault()))
        assertEquals(listOf(weekday, null), devices.map { it.lastUsedLabel })
    }
}
