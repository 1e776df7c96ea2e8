/*
 * Runs a login screen: the screen's state lives in a MutableStateFlow, one-shot effects go out
 * through a channel, and user actions arrive through the SingleMediaLayout overrides. The Google
 * credential, native X and pending-session paths end in handleAuthResult or handleSession. These
 * store the session and then either finish through onLoginSucceeded, start MFA device selection,
 * or show existing login methods. MFA runs loadMfaDevices, then onMfaDeviceSelected, then
 * onMfaCodeChanged, then confirmMfaDevices, which verifies the code and re-enters handleSession as
 * Active. pendingArgs.email carries an OAuth cookie across the browser redirect and is cleared
 * when a session arrives, on skip and on reset.
 */
package app.login

import android.content.res.Resources
import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import account.LoginProvider
import app.adapter.ApiCallHelper
import app.auth.AnonAuthServiceImpl
import app.auth.finishMfaVerification
import app.grok.ClientHolder
import com.google.android.gms.internal.measurement.i2_2
import app.auth.LoginMethod
import app.login.ItemListHolder
import app.otp.AppCacheHolder
import app.grok.SessionState as CredentialStatus
import app.grok.UserCredential as Credentials
import app.grok.ExistingEmailSignInMethods as ExistingAccountResult
import app.grok.ImageFeedInput as MfaDeviceType
import app.grok.Credentials as SessionResult
import app.grok.FeatureGateKey as SignInResult
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.nav.model.HistoryViewModel
import logging.LogLevel
import logging.LogEntry as LoggedError
import logging.LogRegistry as Logger2
import app.ui2.DateTimeUtil
import app.state.LifecycleEventHandler
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import credentials.CredentialsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ComponentContext is delegated, so the lifecycle and backHandler used in init come from
 * componentContext. onFinished.onComplete leaves the screen; here it is called on skip, on success
 * when the notification flag is off, and after the notification permission result.
 */
class LoginComponent(
    componentContext: ComponentContext,
    args: HistoryViewModel,
    private val onFinished: ItemListHolder,
    internal val authRepository: AnonAuthServiceImpl,
    internal val sessionHandler: CredentialsRepository,
    internal val pendingArgs: ConnectionState,
    private val analytics: Analytics,
    private val notificationPrefs: BillingOptions,
    appScope: CoroutineContext,
    private val resourceProvider: AppCacheHolder,
) : SingleMediaLayout, ComponentContext by componentContext {

    /**
     * CoroutineScope adds its own Job only when appScope has none; if appScope already holds a
     * Job, the cancel registered in init cancels that Job as well.
     */
    internal val scope = CoroutineScope(appScope)
    /**
     * Every later change goes through update or getAndUpdate with copy, so the launched coroutines
     * don't overwrite each other's writes.
     */
    internal val state = MutableStateFlow(EmptyLayout(FeedArgs(), false, false, null, null, false))

    /** [state] as the login state coroutines read and compare it, values untyped. */
    @Suppress("UNCHECKED_CAST")
    internal val authState: app.flow2.MutableStateFlow get() = state as app.flow2.MutableStateFlow

    /** The remote flags the login state coroutines check. */
    internal val billingOptions: BillingOptions get() = notificationPrefs
    /**
     * A default Channel is a rendezvous channel, so each send suspends until the collector of
     * getEffects takes the effect.
     */
    val effectHandler: Channel<LoginEffect> by lazy { Channel() }
    /**
     * Passed as the server client id of the GetGoogleIdOption built in onGoogleLoginTapped.
     */
    internal val googleClientId = "GOOGLE_SERVER_CLIENT_ID"

    init {
        // This runs before applyArgs puts args into state, so this event can't pick up a referrer
        // from args.
        logEvent(AnalyticsEvent.AUTH_LOGIN_SHOWN, emptyMap())
        applyArgs(args, null)

        // A system back press counts as a skip: it logs the skip, clears the pending cookie and
        // completes.
        val backCallback = BackCallback(onBack = ::onSkipTapped)
        backHandler.register(backCallback)

        // Launched after the back callback is registered, because observeState is handed that
        // callback.
        this.scope.launch { onLoginFlow() }
        this.scope.launch { observeState(backCallback) }

        lifecycle.doOnDestroy { scope.cancel() }
        // Each resume checks the stored session and a pending sign-in (CheckSessionCookie).
        lifecycle.subscribe(LifecycleEventHandler(3, this))
    }

    /**
     * Builds LoginStateUpdateCoroutine for this component and invokes it as a suspend lambda with
     * scope as receiver, so it runs inside the calling coroutine instead of launching another one.
     */
    private suspend fun onLoginFlow() = (LoginStateUpdateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)(scope)

    fun startCredentialRequest(credentialOption: CredentialOption) {
        // The Google loading flag is set before the request is launched, so the view shows
        // progress while the credential request runs.
        state.update {
            it.copy(grokClient = it.grokClient.copy(isGoogleLoading = true))
        }
        val request = GetCredentialRequest.Builder().addCredentialOption(credentialOption).build()
        scope.launch { handleCredentialRequest(request, credentialOption) }
    }

    private suspend fun handleCredentialRequest(request: GetCredentialRequest, credentialOption: CredentialOption) = launchOAuthFlow(request, credentialOption)

    /**
     * Copies pendingArgs.email into sessionCookie, so a screen opened by the OAuth redirect gets
     * back the cookie that startNativeLogin stored. A code exchange starts only when both
     * oauthCode and oauthState are present; for example, a code with a null state is ignored.
     */
    fun applyArgs(args: HistoryViewModel, nonce: String?) {
        state.update {
            it.copy(grokClient = it.grokClient.copy(sessionCookie = pendingArgs.email, args = args))
        }
        val code = args.oauthCode
        if (code != null) {
            val codeState = args.oauthState
            if (codeState != null) {
                scope.launch { exchangeOAuthCode(code, codeState, nonce) }
            }
        }
        // The pending session id is put into state before its load is launched, so the view sees
        // it even while loading.
        val sessionId = args.pendingSessionId
        if (sessionId != null) {
            state.update { it.copy(grokClient = it.grokClient.copy(pendingSessionId = sessionId)) }
            scope.launch { loadSession(sessionId) }
        }
    }

    private suspend fun loadSession(sessionId: String) = createCookieSession(sessionId)

    /**
     * Always returns ApiResultSuccess when the device list loads, even if that list is empty;
     * callers that need more must watch the state and effects.
     */
    suspend fun loadMfaDevices(session: Credentials): ApiResult<Unit> {
        val message = "Handling pending session " + session.sessionId
        // Only loggers whose level is Debug or lower receive this message; the error logs below
        // filter the same way against Error.
        Logger2.loggers.values
            .filter { it.level <= LogLevel.Debug }
            .forEach { it.debug("GrokLoginComponent", message) }
        state.update { it.copy(isWaitingForCredential = true) }

        val result = when (val devicesResult = authRepository.listMfaDevices()) {
            is ApiResultError -> devicesResult
            is ApiResultSuccess -> {
                val devices = devicesResult.value
                if (devices.isNotEmpty()) {
                    state.update {
                        it.copy(
                            isWaitingForCredential = false,
                            mfaState = MfaState(
                                devices.map { device ->
                                    MfaDeviceItem(
                                        device.id,
                                        device.name,
                                        device.lastUsed?.let { lastUsed ->
                                            val resources: Resources = resourceProvider.context.resources
                                            DateTimeUtil.formatRelativeTime(lastUsed, resources, resourceProvider.cache)
                                        },
                                        device.type == MfaDeviceType.WebAuthn,
                                        false,
                                        "",
                                    )
                                },
                                null,
                                null,
                            ),
                        )
                    }
                    // Reads the list back from state after the update. With a single device that
                    // is not WebAuthn, verification starts at once; with two devices, or one
                    // WebAuthn device, the user has to choose.
                    val items = state.value.mfaState?.devices
                    // A single device that is not WebAuthn is selected right away
                    if (items != null && items.size == 1 && !items.single().isWebAuthn) {
                        onMfaDeviceSelected(items.single())
                    }
                } else {
                    // An empty list still sets an empty MfaState, so the view leaves the waiting
                    // state before NoMfaDevicesFound is sent.
                    state.update {
                        it.copy(isWaitingForCredential = false, mfaState = MfaState(emptyList(), null, null))
                    }
                    val noDevicesMessage = "No MFA devices found for user " + session.sessionId
                    val error = LoggedError(Logger2.format("GrokLoginComponent", noDevicesMessage), null)
                    Logger2.loggers.values
                        .filter { it.level <= LogLevel.Error }
                        .forEach { it.error("GrokLoginComponent", error, noDevicesMessage) }
                    effectHandler.send(NoMfaDevicesFound)
                }
                ApiResultSuccess(Unit)
            }
        }

        // isWaitingForCredential is reset here because the error branch above leaves it set.
        if (result is ApiResultError) {
            state.update { it.copy(isWaitingForCredential = false) }
            val failureMessage = "Failed to load MFA devices"
            val error = LoggedError(Logger2.format("GrokLoginComponent", failureMessage), result.error)
            Logger2.loggers.values
                .filter { it.level <= LogLevel.Error }
                .forEach { it.error("GrokLoginComponent", error, failureMessage) }
            effectHandler.send(MfaDevicesLoadFailed)
        }
        return result
    }

    suspend fun handleSession(session: Credentials) {
        // The OAuth cookie is consumed once any session arrives.
        pendingArgs.email = null
        // The session is stored before branching, and loadMfaDevicesSelected later reads it back
        // from sessionHandler.
        sessionHandler.set(session)
        when (session.sessionStatus) {
            // A PendingActivation session still needs MFA; the result of loadMfaDevices is not
            // used here because that method sends its own effects.
            CredentialStatus.PendingActivation -> {
                clearLoading()
                loadMfaDevices(session)
            }
            CredentialStatus.Active -> onLoginSucceeded()
            else -> {
                clearLoading()
                val message = "Unexpected session status: ${session.sessionStatus}"
                val error = LoggedError(Logger2.format("GrokLoginComponent", message), null)
                Logger2.loggers.values
                    .filter { it.level <= LogLevel.Error }
                    .forEach { it.error("GrokLoginComponent", error, message) }
                effectHandler.send(LoginFailed)
            }
        }
    }

    suspend fun onLoginSucceeded() {
        // Success analytics, the notification prompt and completion all happen only after the
        // config load succeeds. On an error this clears loading, sends LoginFailed and returns
        // without calling onFinished.
        val result = authRepository.getCurrentUser()
        if (result is ApiResultError) {
            clearLoading()
            effectHandler.send(LoginFailed)
            return
        }
        val provider = state.value.grokClient.provider
        // The provider key is added only when a sign-in path has set one; for example, "google"
        // gives {provider=google} plus any referrer.
        val params = if (provider != null) mapOf("provider" to provider) else emptyMap()
        logEvent(AnalyticsEvent.AUTH_SUCCESS, params)

        // When the flag is on, completion waits for onNotificationPermissionResult after the view
        // handles NotificationPermissionState.
        if (!notificationPrefs.isEnabled(RateLimitFlag.ANDROID_SHOW_NOTIFICATION_REQUEST_AFTER_LOGIN)) {
            onFinished.onComplete()
            return
        }

        effectHandler.send(NotificationPermissionState)
    }

    private suspend fun reportCredentialFailure(
        response: GetCredentialResponse?,
        error: Exception?,
        credentialOption: CredentialOption,
    ) = handleGoogleLoginError(response, error, credentialOption)

    /**
     * Also clears sessionCookie in state, but leaves pendingArgs.email as it is.
     */
    fun clearLoading() {
        state.update {
            it.copy(
                grokClient = it.grokClient.copy(
                    isEmailLoading = false,
                    sessionCookie = null,
                    isGoogleLoading = false,
                )
            )
        }
    }

    fun logEvent(event: AnalyticsEvent, params: Map<String, String>) {
        val referrer = state.value.grokClient.args?.referrer
        // The referrer is put after params, so it replaces any "referrer" key in params;
        // LinkedHashMap keeps the insertion order, giving for example {provider=email,
        // referrer=x}.
        val allParams = LinkedHashMap<String, String>().apply {
            putAll(params)
            if (referrer != null) put("referrer", referrer)
        }
        analytics.log(event, allParams)
    }

    override fun onSkipTapped() {
        logEvent(AnalyticsEvent.AUTH_SKIP_TAPPED, emptyMap())
        pendingArgs.email = null
        onFinished.onComplete()
    }

    override fun onLoginMethodSelected(method: LoginMethod) {
        logEvent(AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_TAPPED, mapOf("method" to method.name))
        // Loading flags and the existing-methods list are cleared before the chosen login starts,
        // so that start begins from a clean state.
        clearLoading()
        state.update { it.copy(existingLoginMethods = null) }
        when (method) {
            LoginMethod.Email -> onEmailLoginTapped()
            LoginMethod.NativeX -> onNativeLoginTapped()
            LoginMethod.Google -> onGoogleLoginTapped()
        }
    }

    override fun dismissExistingLoginMethods() {
        logEvent(AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_DISMISSED, emptyMap())
        clearLoading()
        state.update { it.copy(existingLoginMethods = null) }
    }

    override fun onCreateAccountTapped() {
        logEvent(AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_CREATE_NEW_ACCOUNT_TAPPED, emptyMap())
        // getAndUpdate returns the state from before the change, so the existing-methods data
        // survives being cleared; with no such data, nothing is launched.
        val previous = state.getAndUpdate {
            it.copy(grokClient = it.grokClient.copy(credentialResponse = null), existingLoginMethods = null)
        }
        val data = previous.existingLoginMethods ?: return
        scope.launch { proceedAccountCreation(previous, data) }
    }

    override fun onGoogleLoginTapped() {
        logEvent(AnalyticsEvent.AUTH_LOGIN_TAPPED, mapOf("provider" to "google"))
        state.update {
            it.copy(grokClient = it.grokClient.copy(provider = "google"))
        }
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(googleClientId)
            .build()
        startCredentialRequest(option)
    }

    suspend fun handleCredentialResponse(response: GetCredentialResponse, nonce: String?) {
        val credential = response.credential
        // A CustomCredential of the Google ID token type goes on to the token exchange; any
        // credential that is not a CustomCredential is logged and ends in LoginFailed.
        if (credential is CustomCredential) {
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                exchangeGoogleIdToken(credential.data, response, nonce)
            }
            return
        }
        val message = "Unexpected type of credential"
        val error = LoggedError(Logger2.format("GrokLoginComponent", message), null)
        Logger2.loggers.values
            .filter { it.level <= LogLevel.Error }
            .forEach { it.error("GrokLoginComponent", error, message) }
        clearLoading()
        effectHandler.send(LoginFailed)
    }

    suspend fun exchangeGoogleIdToken(credentialData: Bundle, response: GetCredentialResponse, nonce: String?) {
        try {
            // createFrom throws GoogleIdTokenParsingException when the bundle can't be read as a
            // Google ID token; the catch below handles it.
            val idToken = GoogleIdTokenCredential.createFrom(credentialData).idToken
            when (val result = authRepository.exchangeGoogleIdToken(idToken, nonce)) {
                is ApiResultSuccess -> {
                    // The credential response is kept in state only after a successful exchange,
                    // before the result is handled.
                    state.update {
                        it.copy(grokClient = it.grokClient.copy(credentialResponse = response))
                    }
                    handleAuthResult(result.value as SignInResult)
                }
                is ApiResultError -> {
                    clearLoading()
                    effectHandler.send(LoginFailed)
                }
            }
        } catch (e: GoogleIdTokenParsingException) {
            val message = "Received an invalid google id token response"
            val error = LoggedError(Logger2.format("GrokLoginComponent", message), e)
            Logger2.loggers.values
                .filter { it.level <= LogLevel.Error }
                .forEach { it.error("GrokLoginComponent", error, message) }
            clearLoading()
            effectHandler.send(LoginFailed)
        }
    }

    override fun onNativeLoginTapped() {
        logEvent(AnalyticsEvent.AUTH_LOGIN_TAPPED, mapOf("provider" to "nativeX"))
        scope.launch { startNativeLogin() }
    }

    private suspend fun startNativeLogin() {
        state.update { it.copy(grokClient = it.grokClient.copy(provider = "nativeX")) }
        when (val result = authRepository.getAuthUrl(LoginProvider.X)) {
            is ApiResultSuccess -> {
                // The cookie is sent back with the code the redirect brings; the session cookie
                // storage keeps it for the login screen that redirect opens.
                pendingArgs.email = result.value.oauth2Cookie
                state.update {
                    it.copy(grokClient = it.grokClient.copy(sessionCookie = result.value.oauth2Cookie))
                }
                // The effect carries the auth URL for the view to open.
                effectHandler.send(ChatViewModel(result.value.authURL))
            }
            is ApiResultError -> {
                clearLoading()
                effectHandler.send(LoginFailed)
            }
        }
    }

    private suspend fun onDeviceChosen(device: MfaDeviceItem) {
        // A refused start takes the user back to the device list.
        if (authRepository.startMfaVerification(device.id) is ApiResultError) {
            state.update { it.copy(mfaState = it.mfaState?.copy(selectedDevice = null)) }
            effectHandler.send(MfaVerificationFailedState)
        }
    }

    override fun onEmailLoginTapped() {
        logEvent(AnalyticsEvent.AUTH_LOGIN_TAPPED, mapOf("provider" to "email"))
        state.update {
            it.copy(grokClient = it.grokClient.copy(provider = "email", isEmailLoading = true))
        }
        scope.launch { handleEmailLogin() }
    }

    private suspend fun handleEmailLogin() = openSignInPage()

    override fun onCredentialFailure(credentialOption: CredentialOption, response: GetCredentialResponse?, error: Exception?) {
        scope.launch { reportCredentialFailure(response, error, credentialOption) }
    }

    override fun onNotificationPermissionResult(granted: Boolean) {
        val status = if (granted) "Authorized" else "Denied"
        logEvent(AnalyticsEvent.NOTIFICATIONS_STATUS_CHANGED, mapOf("status" to status))
        onFinished.onComplete()
    }

    override fun onMfaDeviceSelected(device: MfaDeviceItem) {
        // The state holds a copy of the device marked as selected; the device passed in is sent on
        // to start verification.
        state.update {
            it.copy(mfaState = it.mfaState?.copy(selectedDevice = device.copy(isSelected = true)))
        }
        scope.launch { onDeviceChosen(device) }
    }

    override fun clearMfaError() {
        state.update { s ->
            s.copy(mfaState = s.mfaState?.copy(selectedDevice = null))
        }
    }

    override fun confirmMfaDevices() {
        // The waiting flag is set before the MFA state is read; loadMfaDevicesSelected clears it
        // when it finishes.
        state.update { it.copy(isWaitingForCredential = true) }
        val mfa = state.value.mfaState
        if (mfa != null) {
            scope.launch { loadMfaDevicesSelected(mfa) }
        }
    }

    override fun onMfaCodeChanged(code: String) {
        // The code is written both to the selected device, when there is one, and to
        // mfaState.code, which the verification call reads.
        state.update { s ->
            s.copy(mfaState = s.mfaState?.let { mfa ->
                mfa.copy(
                    selectedDevice = mfa.selectedDevice?.copy(code = code),
                    code = code,
                )
            })
        }
    }

    private suspend fun loadMfaDevicesSelected(mfa: MfaState) {
        // Calls finishMfaVerification through ApiCallHelper with the auth client, the current
        // session and analytics, labelled "finish_mfa_verification"; a missing code is sent as an
        // empty string.
        val result = ApiCallHelper.call(
            (authRepository.clients as ClientHolder).authClient(),
            authRepository.sessionProvider.get(),
            analytics,
            "finish_mfa_verification"
        ) { finishMfaVerification(it, mfa.code.orEmpty()) }
        // Cleared whatever the outcome, before the result is checked.
        state.update { it.copy(isWaitingForCredential = false) }
        val session = i2_2.w(sessionHandler) as? Credentials
        when {
            // Verification counts as failed if the call fails or if no Credentials can be read
            // back from sessionHandler.
            result is ApiResultError || session == null -> effectHandler.send(MfaVerificationFailedState)
            // The verified session is active: the MFA step is over.
            else -> {
                state.update { it.copy(mfaState = null) }
                handleSession(session.copy(sessionStatus = CredentialStatus.Active))
            }
        }
    }

    override fun resetState() {
        // Drops the pending cookie and all provider and loading data kept in FeedArgs, and leaves
        // MFA; existingLoginMethods stays as it is.
        pendingArgs.email = null
        state.update {
            it.copy(grokClient = FeedArgs(), mfaState = null)
        }
    }

    suspend fun handleAuthResult(result: SignInResult) {
        // Any other kind of result is ignored here.
        when (result) {
            is SessionResult -> handleSession(result.userCredential)
            is ExistingAccountResult -> {
                state.update {
                    // The oauthDataToken is kept with the methods so onCreateAccountTapped can
                    // pass it to proceedAccountCreation.
                    it.copy(existingLoginMethods = ExistingLoginMethods(result.methods, result.oauthDataToken))
                }
                logEvent(AnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_SHOWN, emptyMap())
            }
        }
    }

    override fun getState(): StateFlow<EmptyLayout> = state
    /**
     * Each call returns a flow over the same channel, so with more than one collector each effect
     * reaches only one of them.
     */
    override fun getEffects(): Flow<LoginEffect> = effectHandler.receiveAsFlow()

    /**
     * Runs LoginStateCollectCoroutine with the back callback in the same way that onLoginFlow runs
     * LoginStateUpdateCoroutine.
     */
    private suspend fun observeState(backCallback: BackCallback) = (LoginStateCollectCoroutine(this, backCallback, null) as suspend CoroutineScope.() -> Unit)(scope)
}
