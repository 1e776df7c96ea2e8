/*
 * Tests LoginComponent through LoginTestGraph against an HTTP/2 mock server that hands out queued
 * gRPC answers in the order they were enqueued. Each test enqueues the answers its flow needs,
 * then builds a graph. Args carrying an OAuth code make the component start the session exchange
 * as soon as it is built, while other tests call its handlers directly. Results are read from the
 * effect channel, polled state, the onFinished callback or the stored credential. Recorded
 * requests are taken in arrival order to check paths and decoded bodies.
 */
package app.login

import ai.x.grok.h2MockServer
import ai.x.grok.answering
import app.auth.CreateSessionResponse
import app.auth.ListMfaDevicesResponse
import app.auth.MfaDeviceInfo
import app.grok.SessionState
import app.grok.UserCredential
import app.login.LoginTestGraph.Companion.grpc
import app.login.LoginTestGraph.Companion.stringFields
import app.nav.model.HistoryViewModel
import com.arkivanov.essenty.backhandler.BackDispatcher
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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selbetra.CreateSessionRequest
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import android.os.Bundle
import android.Manifest
import androidx.compose.runtime.mutableStateOf
import androidx.credentials.Credential
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.analytics2.BillingOptions
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import cyvovel.FinishMfaVerificationRequest
import cyvovel.StartMfaVerificationResponse
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class LoginComponentTest {
    /**
     * JUnit builds a new instance, and so a new server, for each test. Its URL becomes each
     * graph's host, and stop shuts it down after every test.
     */
    private val server = h2MockServer().apply {
        // Calls nobody answers fail at once.
        dispatcher = QueueDispatcher().apply { setFailFast(true) }
    }

    @After
    fun stop() = server.shutdown()

    /**
     * A CreateSession answer for user u1 and session s1. With mfaRequired the tests expect the
     * component to ask next for the MFA device list, and an empty token makes a session that
     * cannot sign in.
     */
    private fun session(mfaRequired: Boolean, token: String = "t1") = grpc(CreateSessionResponse.ADAPTER.encode(
        CreateSessionResponse(user_id = "u1", session_id = "s1", token = token, mfa_required = mfaRequired)))

    /** The login screen opened by the login link carrying [code] (none: opened plainly), the user's anonymous credential kept from before. */
    private fun graph(code: String?, finished: () -> Unit = {}) = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(),
        if (code == null) HistoryViewModel() else HistoryViewModel(oauthCode = code, oauthState = "state-1"), { finished() }, stored = LoginTestGraph.skippedBefore)

    /**
     * Blocks up to five seconds for the next effect; if none comes, withTimeout throws and the
     * test fails rather than hanging.
     */
    private fun LoginComponent.nextEffect() = runBlocking { withTimeout(5_000) { effectHandler.receive() } }

    /**
     * Takes the next recorded request and fails unless it went to path. Like takeRequest, it waits
     * with no time limit. It then skips the five-byte gRPC frame prefix (one flag byte, a
     * four-byte length), the same framing grpc writes for answers, leaving the encoded message.
     */
    private fun body(path: String) = server.takeRequest().also { assertEquals(path, it.path) }.body.apply { readByte(); readInt() }

    @Test
    fun anXSignInsCookieGoesWithTheCodeItsRedirectBrings() = runBlocking {
        // Answers the auth-URL call with a sign-in URL and the cookie that the later exchange must
        // send back.
        server.enqueue(grpc(GetAuthUrlResponse.ADAPTER.encode(GetAuthUrlResponse("https://x.example/authorize", "cookie-1", ByteString.EMPTY))))
        // The login screen the redirect opens shares the session cookie storage with the one that started the sign-in.
        val storage = LoginFormState()
        val first = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), storage = storage).component
        // The tap emits the URL as a ChatViewModel effect for the screen to open.
        first.onNativeLoginTapped()
        assertEquals(ChatViewModel("https://x.example/authorize"), withTimeout(5_000) { first.effectHandler.receive() })
        // Drops the first recorded request, so the next takeRequest reads the second graph's
        // exchange.
        server.takeRequest()
        server.enqueue(session(mfaRequired = false))

        // Building this graph is enough, because its args carry an OAuth code: it sends
        // CreateSession itself, with the cookie taken from the storage it shares with the first
        // graph.
        LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), HistoryViewModel(oauthCode = "code-4", oauthState = "s"), storage = storage, stored = LoginTestGraph.skippedBefore)

        // The !! operators fail the test if the request is not an OAuth2 one.
        val oauth2 = CreateSessionRequest.ADAPTER.decode(server.takeRequest().body.apply { readByte(); readInt() }).oauthRequest!!.oauth2!!
        assertEquals("cookie-1", oauth2.oauth2Cookie)
    }

    @Test
    fun comingBackFromTheSignInPageWithoutItsLinkCancelsTheEmailSignIn() = runBlocking {
        val lifecycle = LifecycleRegistry()
        val component = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), lifecycle = lifecycle).component
        component.onEmailLoginTapped()
        assertTrue(withTimeout(5_000) { component.effectHandler.receive() } is ChatViewModel)

        // Resuming while the email sign-in still waits, with no link come in, must cancel it and
        // clear its loading flag.
        lifecycle.resume()

        assertEquals(CancelledState, withTimeout(5_000) { component.effectHandler.receive() })
        assertFalse(component.getState().value.grokClient.isEmailLoading)
    }

    @Test
    fun aSignedInUsersProfileIsFetchedBeforeTheLoginFlowFinishes() = runBlocking {
        // Four answers in call order: the session, the user, the avatar's file metadata and the
        // subscriptions.
        server.enqueue(session(mfaRequired = false))
        // GetUser (selbetra's User, field by field): user_id (1), email (3), profile_image (4, a file id).
        server.enqueue(grpc(stringFields(1 to "u1", 3 to "a@example.com", 4 to "file-1")))
        server.enqueue(grpc(FileMetadata.ADAPTER.encode(FileMetadata(file_uri = "users/u1/avatar.png"))))
        server.enqueue(grpc(GetSubscriptionsResponse.ADAPTER.encode(GetSubscriptionsResponse(listOf(
            Subscription(tier = SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE))))))
        var finished = false
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), HistoryViewModel(oauthCode = "code-5", oauthState = "s"),
            onFinished = { finished = true }, stored = LoginTestGraph.skippedBefore)

        // Polls every 10 ms, for at most five seconds, until onFinished runs.
        withTimeout(5_000) { while (!finished) delay(10) }

        // Takes exactly four requests. Because takeRequest waits with no limit, a flow that made
        // fewer would hang here. The metadata call must ask for file-1, the profile_image id from
        // the GetUser answer.
        val paths = List(4) { server.takeRequest() }.onEach {
            if (it.path == "/pellevo.Chat/GetFileMetadata") assertEquals("file-1", GetFileMetadataRequest.ADAPTER.decode(it.body.apply { readByte(); readInt() }).id)
        }.map { it.path }
        assertEquals(listOf("/selbetra.AuthFrontend/CreateSession", "/selbetra.AuthFrontend/GetUser", "/pellevo.Chat/GetFileMetadata", "/pellevo_v2.Subscriptions/GetSubscriptions"), paths)
        val credential = graph.credentials.current as UserCredential
        // The expected image is the metadata's file_uri placed under the assets host. The email
        // and the tier come from the GetUser and subscriptions answers.
        assertEquals("https://assets.example/users/u1/avatar.png", credential.profileImage)
        assertEquals("a@example.com", credential.email)
        assertEquals(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, credential.subscriptions!!.subscriptions.single().tier)
    }

    /** The MFA step's device list: each device says when it was last used (DateTimeUtil's relative time). */
    @Test
    fun aDeviceUsedThisWeekShowsItsWeekday() = runBlocking {
        // Three days back is within the week, so the label is expected to be the full weekday name
        // in the default locale and zone. The key device has no createTime and so gets no label.
        val used = Instant.now().minus(3, ChronoUnit.DAYS)
        server.enqueue(session(mfaRequired = true))
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(listOf(
            MfaDeviceInfo("d1", "Phone", createTime = used),
            MfaDeviceInfo("d2", "Key", MfaDeviceInfo.Type.WEB_AUTHN),
        )))))
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(),
            HistoryViewModel(oauthCode = "code-1", oauthState = "state-1"), stored = LoginTestGraph.skippedBefore)

        val devices = withTimeout(5_000) {
            // The MFA state appears only once the session and device-list answers have been
            // handled.
            while (graph.component.getState().value.mfaState == null) delay(20)
            graph.component.getState().value.mfaState!!.devices
        }

        val weekday = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault()).format(used.atZone(ZoneId.systemDefault()))
        assertEquals(listOf(weekday, null), devices.map { it.lastUsedLabel })
    }

    /** Two devices wait for a choice; the typed code goes with the finish call; refused, it says so, accepted, it signs in. */
    @Test
    fun theMfaCodeFinishesTheSignInOrSaysItWasRefused() = runBlocking {
        server.enqueue(session(mfaRequired = true))
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(listOf(
            MfaDeviceInfo("d1", "Phone"), MfaDeviceInfo("d2", "Key", MfaDeviceInfo.Type.WEB_AUTHN))))))
        var finished = false
        val graph = graph("code-1") { finished = true }
        val component = graph.component
        val devices = withTimeout(5_000) { while (component.getState().value.mfaState == null) delay(10); component.getState().value.mfaState!!.devices }
        assertEquals(null, component.getState().value.mfaState!!.selectedDevice)

        // Picking a device starts its verification, answered here with a topt_challenge.
        server.enqueue(grpc(StartMfaVerificationResponse.ADAPTER.encode(StartMfaVerificationResponse(topt_challenge = Unit))))
        component.onMfaDeviceSelected(devices[0])
        component.onMfaCodeChanged("123456")
        // The session, the device list and the device's verification start have been answered.
        repeat(3) { server.takeRequest() }
        // The selection keeps the device id together with the typed code.
        assertEquals("d1" to "123456", component.getState().value.mfaState!!.selectedDevice!!.let { it.id to it.code })

        // A non-zero grpc-status with no message makes the finish call fail.
        server.enqueue(grpc(null, status = 9))
        component.confirmMfaDevices()
        assertEquals(MfaVerificationFailedState, component.nextEffect())
        assertFalse(component.getState().value.isWaitingForCredential)
        // The refused code leaves the session stored but still PendingActivation, and a second
        // confirm is allowed.
        assertEquals(SessionState.PendingActivation, (graph.credentials.current as UserCredential).sessionStatus)

        // An empty message is a successful finish answer. The user and subscriptions answers that
        // follow serve the profile fetch.
        server.enqueue(grpc(ByteArray(0)))
        server.enqueue(grpc(stringFields(1 to "u1", 3 to "a@example.com")))
        server.enqueue(grpc(GetSubscriptionsResponse.ADAPTER.encode(GetSubscriptionsResponse())))
        component.confirmMfaDevices()
        withTimeout(5_000) { while (!finished) delay(10) }

        // List evaluates body twice in order, so the next two recorded requests must both be
        // finish calls. These are the refused one and the accepted one, and each carries the typed
        // code.
        assertEquals(List(2) { "123456" }, List(2) { FinishMfaVerificationRequest.ADAPTER.decode(body("/selbetra.AuthFrontend/FinishMfaVerification")).otp })
        assertEquals(SessionState.Active to "a@example.com", (graph.credentials.current as UserCredential).let { it.sessionStatus to it.email })
        assertEquals(null, component.getState().value.mfaState)
    }

    /** The device list cannot load, or there is no device: each says why and stops waiting. */
    @Test
    fun mfaDeviceListFailuresSayWhy() = runBlocking {
        server.enqueue(session(mfaRequired = true))
        // The device-list call fails with an error status.
        server.enqueue(grpc(null, status = 14))
        val failing = graph("code-1").component
        assertEquals(MfaLoadDevicesFailedState to false, failing.nextEffect() to failing.getState().value.isWaitingForCredential)

        server.enqueue(session(mfaRequired = true))
        // The second graph reads the next two queued answers, since the first graph has used its
        // two.
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(emptyList()))))
        val none = graph("code-2").component
        assertEquals(MfaNoDevicesState to false, none.nextEffect() to none.getState().value.isWaitingForCredential)
        // With no devices, the MFA state is still set, holding an empty list.
        assertEquals(emptyList<MfaDeviceItem>(), none.getState().value.mfaState!!.devices)
    }

    /** A session is made from Google's ID token; a cancel, a failure or another credential does not sign in. */
    @Test
    fun googleAnswersSignInOnlyWithAnIdToken() = runBlocking {
        server.enqueue(session(mfaRequired = false))
        // With no code, the graph starts no exchange, so the session answer is left for the token
        // at the end.
        val graph = graph(null)
        val component = graph.component
        val option = GetGoogleIdOption.Builder().setServerClientId("client").build()
        // Sets the Google loading flag by hand, so the test can see the cancel clear it.
        component.state.value = component.state.value.copy(grokClient = component.state.value.grokClient.copy(isGoogleLoading = true))

        component.onCredentialFailure(option, null, GetCredentialCancellationException())
        assertEquals(CancelledState, component.nextEffect())
        assertFalse(component.getState().value.grokClient.isGoogleLoading)
        // Any other credential failure ends in LoginFailed rather than a cancel.
        component.onCredentialFailure(option, null, GetCredentialException("android.credentials.GetCredentialException.TYPE_UNKNOWN"))
        assertEquals(LoginFailed, component.nextEffect())

        // Neither a password-type credential nor a custom one of the Google ID token type with an
        // empty bundle signs in.
        for (other in listOf(object : Credential("password", Bundle()) {}, CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle()))) {
            // handleCredentialResponse suspends, so it runs in a child coroutine while nextEffect
            // waits for its effect.
            launch { component.handleCredentialResponse(GetCredentialResponse(other), null) }
            assertEquals(LoginFailed, component.nextEffect())
        }

        // A response with no exception carries the Google ID token on to CreateSession.
        component.onCredentialFailure(option, GetCredentialResponse(GoogleIdTokenCredential("id", "google-token")), null)
        // Waits until the stored credential holds t1, the session answer's token.
        withTimeout(5_000) { while ((graph.credentials.current as? UserCredential)?.token != "t1") delay(10) }
        // body reads the first recorded request, so none of the earlier cases sent anything to the
        // server.
        assertEquals("google-token", CreateSessionRequest.ADAPTER.decode(body("/selbetra.AuthFrontend/CreateSession")).sessionData!!.googleIdToken!!.idToken)
    }

    /** A refused exchange, a session without token or of an unexpected status ends in the sign-in failure. */
    @Test
    fun answersThatCannotSignInEndInTheFailure() = runBlocking {
        server.enqueue(grpc(null, status = 7))
        assertEquals(LoginFailed, graph("code-1").component.nextEffect())

        server.enqueue(session(mfaRequired = false, token = ""))
        val blank = graph("code-2")
        assertEquals(LoginFailed, blank.component.nextEffect())
        // The stored credential stays the anonymous one from before.
        assertFalse(blank.credentials.current is UserCredential)

        val unknown = graph(null).component
        launch { unknown.handleSession(UserCredential("u1", "s1", "t1", SessionState.Unknown, null)) }
        assertEquals(LoginFailed, unknown.nextEffect())
    }

    /** The signed-in user's profile cannot load: the sign-in ends in the failure, the flow unfinished. */
    @Test
    fun aProfileThatCannotLoadEndsInTheFailure() = runBlocking {
        server.enqueue(session(mfaRequired = false))
        // The call that follows CreateSession fails.
        server.enqueue(grpc(null, status = 14))
        var finished = false
        val component = graph("code-1") { finished = true }.component
        assertEquals(LoginFailed, component.nextEffect())
        // A failed profile load does not finish the flow, even though a session was made.
        assertFalse(finished)
    }

    /** Login required: the system back press does not skip it. */
    @Test
    fun whileLoginIsRequiredBackDoesNotSkipIt() {
        var finished = false
        val component = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), onFinished = { finished = true }, flags = answering<BillingOptions>(true)).component
        // back() reports false when no enabled callback takes the press, and the component must
        // not finish either.
        assertFalse((component.backHandler as BackDispatcher).back())
        assertFalse(finished)
    }

    /** Every flag on: login cannot be skipped, email shows; a signed-in user is taken through on resume, asked for notifications first. */
    @Test
    fun aSignedInUserIsAskedForNotificationsBeforeTheFlowEnds() = runBlocking {
        val allOn = answering<BillingOptions>(true)
        var finished = false
        val lifecycle = LifecycleRegistry()
        // An active user credential is already stored, so resuming goes on to the profile fetch.
        val component = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), onFinished = { finished = true }, lifecycle = lifecycle,
            stored = UserCredential("u1", "s1", "t1", SessionState.Active, null), flags = allOn).component
        assertEquals(false to true, component.getState().value.canSkipLogin to component.getState().value.continueWithEmailEnabled)
        val asked = mutableListOf<String>()
        // The collector turns effects into platform calls. The permission request is a lambda that
        // records the permission and reports it granted at once.
        val effects = launch { LoginEffectCollector(component, RuntimeEnvironment.getApplication(), null, { asked += it; component.onNotificationPermissionResult(true) }, mutableStateOf(false)) }
        // GetUser and subscriptions answers for the profile fetch that the resume starts.
        server.enqueue(grpc(stringFields(1 to "u1")))
        server.enqueue(grpc(GetSubscriptionsResponse.ADAPTER.encode(GetSubscriptionsResponse())))

        lifecycle.resume()
        withTimeout(5_000) { while (!finished) delay(10) }
        // runBlocking waits for its children, so the collector is cancelled to let the test
        // return.
        effects.cancel()

        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked)
    }
}
