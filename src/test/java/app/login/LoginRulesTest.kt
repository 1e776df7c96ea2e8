package app.login

import android.os.Bundle
import android.Manifest
import androidx.compose.runtime.mutableStateOf
import androidx.credentials.Credential
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.analytics2.BillingOptions
import app.auth.CreateSessionResponse
import app.auth.ListMfaDevicesResponse
import app.auth.MfaDeviceInfo
import app.grok.SessionState
import app.grok.UserCredential
import app.login.LoginTestGraph.Companion.grpc
import app.login.LoginTestGraph.Companion.noOp
import app.login.LoginTestGraph.Companion.stringFields
import app.nav.model.HistoryViewModel
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import cyvovel.FinishMfaVerificationRequest
import cyvovel.StartMfaVerificationResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Protocol
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo_v2.GetSubscriptionsResponse
import selbetra.CreateSessionRequest

/** The login component's branches behind the sign-in jobs: the MFA step, the Google answers and the answers that cannot sign in. */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    private val server = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        dispatcher = QueueDispatcher().apply { setFailFast(true) }
    }

    @After
    fun stop() = server.shutdown()

    private fun session(mfaRequired: Boolean, token: String = "t1") = grpc(CreateSessionResponse.ADAPTER.encode(
        CreateSessionResponse(user_id = "u1", session_id = "s1", token = token, mfa_required = mfaRequired)))

    private fun graph(code: String? = null, stored: app.grok.FeedResult = LoginTestGraph.skippedBefore, flags: BillingOptions = noOp(), finished: () -> Unit = {}) = LoginTestGraph(
        RuntimeEnvironment.getApplication(), server.url("/").toString(),
        if (code == null) HistoryViewModel() else HistoryViewModel(oauthCode = code, oauthState = "s"),
        onFinished = { finished() }, stored = stored, flags = flags,
    )

    private fun LoginComponent.nextEffect() = runBlocking { withTimeout(5_000) { effectHandler.receive() } }

    private fun body(path: String) = server.takeRequest().also { assertEquals(path, it.path) }.body.apply { readByte(); readInt() }

    /** Two devices (one a security key) wait for a choice; the code typed goes with the finish call; a refused code says so, an accepted one signs in. */
    @Test
    fun theMfaCodeFinishesTheSignInOrSaysItWasRefused() = runBlocking {
        server.enqueue(session(mfaRequired = true))
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(listOf(
            MfaDeviceInfo("d1", "Phone"), MfaDeviceInfo("d2", "Key", MfaDeviceInfo.Type.WEB_AUTHN))))))
        var finished = false
        val graph = graph("code-1", finished = { finished = true })
        val component = graph.component
        val devices = withTimeout(5_000) { while (component.getState().value.mfaState == null) delay(10); component.getState().value.mfaState!!.devices }
        assertEquals(listOf(false, true), devices.map { it.isWebAuthn })
        // Two devices: none is chosen for the user.
        assertEquals(null, component.getState().value.mfaState!!.selectedDevice)

        server.enqueue(grpc(StartMfaVerificationResponse.ADAPTER.encode(StartMfaVerificationResponse(topt_challenge = Unit))))
        component.onMfaDeviceSelected(devices[0])
        component.onMfaCodeChanged("123456")
        assertEquals("d1", component.getState().value.mfaState!!.selectedDevice!!.id)
        assertEquals("123456", component.getState().value.mfaState!!.selectedDevice!!.code)

        server.enqueue(grpc(null, status = 9))
        component.confirmMfaDevices()
        assertEquals(MfaVerificationFailedState, component.nextEffect())
        assertFalse(component.getState().value.isWaitingForCredential)
        assertEquals(SessionState.PendingActivation, (graph.credentials.current as UserCredential).sessionStatus)

        server.enqueue(grpc(ByteArray(0)))
        server.enqueue(grpc(stringFields(1 to "u1", 3 to "a@example.com")))
        server.enqueue(grpc(GetSubscriptionsResponse.ADAPTER.encode(GetSubscriptionsResponse())))
        component.confirmMfaDevices()
        withTimeout(5_000) { while (!finished) delay(10) }

        repeat(3) { server.takeRequest() }
        val finishes = List(2) { FinishMfaVerificationRequest.ADAPTER.decode(body("/selbetra.AuthFrontend/FinishMfaVerification")).otp }
        assertEquals(listOf("123456", "123456"), finishes)
        val credential = graph.credentials.current as UserCredential
        assertEquals(SessionState.Active, credential.sessionStatus)
        assertEquals("a@example.com", credential.email)
        assertEquals(null, component.getState().value.mfaState)
    }

    /** The device list cannot load, or the account has no device: each says why and stops waiting. */
    @Test
    fun mfaDeviceListFailuresSayWhy() = runBlocking {
        server.enqueue(session(mfaRequired = true))
        server.enqueue(grpc(null, status = 14))
        val failing = graph("code-1").component
        assertEquals(MfaLoadDevicesFailedState, failing.nextEffect())
        assertFalse(failing.getState().value.isWaitingForCredential)

        server.enqueue(session(mfaRequired = true))
        server.enqueue(grpc(ListMfaDevicesResponse.ADAPTER.encode(ListMfaDevicesResponse(emptyList()))))
        val none = graph("code-2").component
        assertEquals(MfaNoDevicesState, none.nextEffect())
        assertEquals(emptyList<MfaDeviceItem>(), none.getState().value.mfaState!!.devices)
        assertFalse(none.getState().value.isWaitingForCredential)
    }

    /** Google's ID token is what the session is made from; a cancel, a failure or a credential that is no Google ID token does not sign in. */
    @Test
    fun googleAnswersSignInOnlyWithAnIdToken() = runBlocking {
        server.enqueue(session(mfaRequired = false))
        val graph = graph()
        val component = graph.component
        val option = GetGoogleIdOption.Builder().setServerClientId("client").build()
        component.state.value = component.state.value.copy(grokClient = component.state.value.grokClient.copy(isGoogleLoading = true))

        component.onCredentialFailure(option, null, GetCredentialCancellationException())
        assertEquals(CancelledState, component.nextEffect())
        assertFalse(component.getState().value.grokClient.isGoogleLoading)
        component.onCredentialFailure(option, null, GetCredentialException("android.credentials.GetCredentialException.TYPE_UNKNOWN"))
        assertEquals(LoginFailed, component.nextEffect())

        val other = GetCredentialResponse(object : Credential("android.credentials.TYPE_PASSWORD_CREDENTIAL", Bundle()) {})
        launch { component.handleCredentialResponse(other, null) }
        assertEquals(LoginFailed, component.nextEffect())
        val noToken = GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle()))
        launch { component.handleCredentialResponse(noToken, null) }
        assertEquals(LoginFailed, component.nextEffect())

        component.onCredentialFailure(option, GetCredentialResponse(GoogleIdTokenCredential("id", "google-token")), null)
        withTimeout(5_000) { while ((graph.credentials.current as? UserCredential)?.token != "t1") delay(10) }
        val request = CreateSessionRequest.ADAPTER.decode(body("/selbetra.AuthFrontend/CreateSession"))
        assertEquals("google-token", request.sessionData!!.googleIdToken!!.idToken)
    }

    /** A refused exchange, a session with no token, or a session of an unexpected status ends in the sign-in failure. */
    @Test
    fun answersThatCannotSignInEndInTheFailure() = runBlocking {
        server.enqueue(grpc(null, status = 7))
        val refused = graph("code-1").component
        assertEquals(LoginFailed, refused.nextEffect())

        server.enqueue(session(mfaRequired = false, token = ""))
        val blank = graph("code-2")
        assertEquals(LoginFailed, blank.component.nextEffect())
        assertTrue(blank.credentials.current !is UserCredential)

        val unknown = graph().component
        launch { unknown.handleSession(UserCredential("u1", "s1", "t1", SessionState.Unknown, null)) }
        assertEquals(LoginFailed, unknown.nextEffect())
    }

    /** With every flag on, login cannot be skipped and email sign-in shows; a user already signed in is asked for the notification permission on resume (the screen's effect collector asks the system), then the flow ends. */
    @Test
    fun aSignedInUserIsAskedForNotificationsBeforeTheFlowEnds() = runBlocking {
        val allOn = Proxy.newProxyInstance(BillingOptions::class.java.classLoader, arrayOf(BillingOptions::class.java)) { _, _, _ -> true } as BillingOptions
        var finished = false
        val lifecycle = LifecycleRegistry()
        val component = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString(), lifecycle = lifecycle, onFinished = { finished = true },
            stored = UserCredential("u1", "s1", "t1", SessionState.Active, null), flags = allOn).component
        assertEquals(false to true, component.getState().value.canSkipLogin to component.getState().value.continueWithEmailEnabled)
        val asked = mutableListOf<String>()
        val effects = launch {
            LoginEffectCollector(component, RuntimeEnvironment.getApplication(), null, { asked += it; component.onNotificationPermissionResult(true) }, mutableStateOf(false))
        }
        server.enqueue(grpc(stringFields(1 to "u1")))
        server.enqueue(grpc(GetSubscriptionsResponse.ADAPTER.encode(GetSubscriptionsResponse())))

        lifecycle.resume()
        withTimeout(5_000) { while (!finished) delay(10) }
        effects.cancel()

        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked)
    }
}
