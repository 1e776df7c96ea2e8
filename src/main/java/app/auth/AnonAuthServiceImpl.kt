/*
 * Wraps the auth, chat and subscriptions clients in suspend calls that return ApiResult values,
 * turning server responses into app session, credential, OAuth and MFA types. Every remote call
 * goes through ApiCallHelper.call with the shared Analytics instance and, where a session is
 * needed, a CoroutineContextHolder obtained from sessionProvider at call time. Most methods hand
 * an error back unchanged and map only successes. Debug and error text goes to each LogRegistry
 * writer whose minimum level admits it. getCurrentUser reads the stored credential and passes it
 * through getFullUserProfile, which also calls resolveFileUrl and the subscriptions client, then
 * hands the merged credential to the credential store.
 */
package app.auth

import app.grok.AnonUserCredential
import app.grok.ClientHolder
import app.grok.ClientProvider
import account.LoginProvider
import app.grok.MfaDevice
import app.grok.ImageFeedInput as MfaType
import app.grok.OAuth2Request
import app.grok.UserCredential
import app.analytics2.Analytics
import app.adapter.ApiCallHelper
import selbetra.CreateSessionRequest
import cyvovel.ClientPlatform
import cyvovel.GoogleIdToken
import cyvovel.OAuthDataToken
import cyvovel.SessionData
import com.google.android.gms.internal.measurement.i2_2
import credentials.CredentialsRepository
import fr.acinq.secp256k1.Secp256k1
import javax.inject.Provider
import okio.ByteString.Companion.toByteString
import pellevo_v2.GetSubscriptionsResponse
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import mapping.mapSessionToAuthResult
import results.finalizeResult
import results.ifSuccessAwait
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toKotlinInstant

/**
 * The opt-in covers the kotlin.time Clock and Instant used for the anonymous credential expiry.
 */
@OptIn(ExperimentalTime::class)
class AnonAuthServiceImpl(
    val clients: ClientProvider,
    val executor: Analytics,
    val sessionProvider: Provider<CoroutineContextHolder>,
    val credentialStore: CredentialsRepository
) {

    companion object {
        /**
         * Passed as the log tag by most methods; createAnonUser and the subscriptions failure in
         * getFullUserProfile log with a null tag instead.
         */
        private const val TAG = "AnonAuthServiceImpl"
    }

    /**
     * Only the oauthDataToken field of SessionData is set; all other request fields keep their
     * defaults.
     */
    suspend fun createSessionWithOauthToken(sessionContext: CoroutineContextHolder, oauthDataToken: String): ApiResult<*> =
        createSession(sessionContext, CreateSessionRequest(SessionData(oauthDataToken = OAuthDataToken(oauthDataToken))))

    suspend fun createSession(sessionContext: CoroutineContextHolder, request: CreateSessionRequest): ApiResult<*> {
        // The cast requires clients to be a ClientHolder at runtime, otherwise a
        // ClassCastException is thrown; every method below except the subscriptions call relies on
        // the same cast.
        val result = ApiCallHelper.call(
            (clients as ClientHolder).authClient(),
            sessionContext,
            executor,
            "create_session"
        ) { it.createSession(request) }
        val resultMessage = "createSession result: $result"
        // Only writers whose threshold is Debug or lower receive the message; the string is built
        // even when no writer matches.
        LogRegistry.writers.values
            .filter { it.minLevel() <= LogLevel.Debug }
            .forEach { it.debug(TAG, resultMessage) }
        // Because the return type is ApiResult<*>, callers get whatever mapSessionToAuthResult
        // produces on success.
        return when (result) {
            is ApiResultError -> result
            is ApiResultSuccess -> result.value.mapSessionToAuthResult()
        }
    }

    suspend fun exchangeGoogleIdToken(
        idToken: String,
        oauthDataToken: String?
    ): ApiResult<*> {
        val exchangeMessage = "exchangeGoogleIdToken, oauthDataToken present: ${oauthDataToken != null}"
        LogRegistry.writers.values
            .filter { it.minLevel() <= LogLevel.Debug }
            .forEach { it.debug(TAG, exchangeMessage) }
        // run makes the freshly obtained context the receiver, so both branches pass the same
        // context into createSession.
        val profileResult = sessionProvider.get().run {
            if (oauthDataToken == null) {
                // Without an OAuth data token the Google ID token itself is sent in SessionData.
                val request = CreateSessionRequest(
                    SessionData(googleIdToken = GoogleIdToken(idToken)), null, true
                )
                createSession(this, request)
            } else {
                // When an OAuth data token is given, idToken is not sent at all; for example,
                // exchangeGoogleIdToken("abc", "tok") sends only "tok".
                createSessionWithOauthToken(this, oauthDataToken)
            }
        }
        return profileResult
    }

    suspend fun createAnonUser(): ApiResult<AnonUserCredential> {
        // 32 bytes is the secp256k1 secret key length that pubkeyCreate and sign take.
        val privateKeyBytes = ByteArray(32)
        SecureRandom().nextBytes(privateKeyBytes)
        val publicKeyBytes = Secp256k1.pubkeyCreate(privateKeyBytes)
        val publicKey = publicKeyBytes.toByteString()
        // The private key is kept only as this local ByteString; it is never placed in the
        // returned credential.
        val privateKey = privateKeyBytes.toByteString()
        // No session context is passed here, unlike the profile and MFA calls.
        val first = ApiCallHelper.call(
            (clients as ClientHolder).authClient(),
            null,
            executor,
            "create_anon_user"
        ) { it.createAnonUser(publicKey) }
        return when (first) {
            is ApiResultError -> first
            is ApiResultSuccess -> {
                // The response is pair-like: first carries the challenge and timestamp, second
                // becomes the credential's user id.
                val result = first.value
                val challenge = result.first.challenge
                // Prove ownership of the new key by signing the SHA-256 digest of the server's challenge.
                val hash = MessageDigest.getInstance("SHA-256").apply {
                    update(challenge.toByteArray())
                }.digest()
                val signature = Secp256k1.sign(hash, privateKey.toByteArray()).toByteString()
                // Uses the server timestamp when present, otherwise now plus 23 hours; for
                // example, now at 1,000,000 seconds gives 1,082,800.
                val expiryEpochSeconds =
                    result.first.timestamp?.epochSecond ?: Clock.System.now().plus(23.hours).epochSeconds
                // Challenge and signature are stored as base64 strings, and the expiry has zero
                // nanoseconds.
                val credential = AnonUserCredential(
                    result.second,
                    result.first.challenge.base64(),
                    signature.base64(),
                    Instant.fromEpochSeconds(expiryEpochSeconds, 0L)
                )
                // Only the anonymous user id is logged, not the challenge or signature.
                val credentialsMessage = "New Anon Credentials: ${credential.anonUserId}"
                LogRegistry.writers.values
                    .filter { it.minLevel() <= LogLevel.Debug }
                    .forEach { it.debug(null, credentialsMessage) }
                ApiResultSuccess(credential)
            }
        }
    }

    suspend fun getAuthUrl(
        provider: LoginProvider
    ): ApiResult<OAuth2Request> {
        // As an expression over an enum without else, this when must cover every LoginProvider, so
        // adding a provider needs a branch here.
        val result = when (provider) {
            LoginProvider.X -> {
                // platform is used only in the log message; fetchAuthUrl does not receive it.
                val platform = ClientPlatform.X_ANDROID
                val providerMessage = "Getting auth URL for provider: $platform"
                LogRegistry.writers.values
                    .filter { it.minLevel() <= LogLevel.Debug }
                    .forEach { it.debug(TAG, providerMessage) }
                ApiCallHelper.call(
                    (clients as ClientHolder).authClient(),
                    null,
                    executor,
                    "get_auth_url"
                ) { fetchAuthUrl(it) }
            }
        }
        val resultMessage = "Getting auth URL result: $result"
        LogRegistry.writers.values
            .filter { it.minLevel() <= LogLevel.Debug }
            .forEach { it.debug(TAG, resultMessage) }

        return when (result) {
            is ApiResultError -> result
            is ApiResultSuccess -> result.value.let {
                // Only auth_url and oauth2_cookie are kept from the response.
                ApiResultSuccess(OAuth2Request(it.auth_url, it.oauth2_cookie))
            }
        }
    }

    suspend fun getFullUserProfile(
        credentials: UserCredential
    ): ApiResult<UserCredential> {
        val result = ApiCallHelper.call(
            (clients as ClientHolder).authClient(),
            sessionProvider.get(),
            executor,
            "get_user"
        ) { fetchUser(it) }
        // A failed user fetch returns at once, before the image and subscription calls.
        val user = when (result) {
            is ApiResultError -> return result
            is ApiResultSuccess -> result.value
        }
        val userMessage = "getFullUserProfile user: $user"
        LogRegistry.writers.values
            .filter { it.minLevel() <= LogLevel.Debug }
            .forEach { it.debug(TAG, userMessage) }
        // A blank id is thrown as an exception instead of being returned as ApiResultError, so it
        // escapes to the caller.
        if (user.user_id.isBlank()) throw IllegalStateException("User ID is null")
        val profileImageUrl = if (user.profileImage.startsWith("users/")) {
            "https://assets.example/${user.profileImage}"
        } else if (user.profileImage.isNotBlank()) {
            val fileResult =
                resolveFileUrl(
                    sessionProvider.get(),
                    user.profileImage
                )
            // If resolution fails, the raw file id is kept as the image URL rather than failing
            // the profile.
            when (fileResult) {
                is ApiResultSuccess -> fileResult.value
                is ApiResultError -> user.profileImage
            }
        } else {
            user.profileImage
        }
        val imageMessage = "getFullUserProfile profileImageUrl: $profileImageUrl"
        LogRegistry.writers.values
            .filter { it.minLevel() <= LogLevel.Debug }
            .forEach { it.debug(TAG, imageMessage) }

        // The subscriptions client is read through its value property, without the ClientHolder
        // cast.
        val subscriptionResult = ApiCallHelper.call(
            clients.subscriptionsClient.value,
            sessionProvider.get(),
            executor,
            "get_subscriptions"
        ) { fetchSubscriptions(it) }

        // A subscriptions failure does not fail the profile: it is logged at Error and an empty
        // GetSubscriptionsResponse is used.
        val subscriptions = when (subscriptionResult) {
            is ApiResultError -> {
                val failureMessage = "Failed to get subscriptions: ${subscriptionResult.message}"
                val entry = LogEntry(LogRegistry.format(null, failureMessage), subscriptionResult.throwable)
                LogRegistry.writers.values
                    .filter { it.minLevel() <= LogLevel.Error }
                    .forEach { it.error(null, entry, failureMessage) }
                GetSubscriptionsResponse()
            }

            is ApiResultSuccess -> subscriptionResult.value
        }
        val subscriptionsMessage = "getFullUserProfile Subscriptions: $subscriptions"
        LogRegistry.writers.values
            .filter { it.minLevel() <= LogLevel.Debug }
            .forEach { it.debug(TAG, subscriptionsMessage) }

        // Server user fields are merged with the session id, token, status and expiry carried over
        // from the input credentials.
        return ApiResultSuccess(
            UserCredential(
                user.user_id,
                credentials.sessionId,
                credentials.token,
                credentials.sessionStatus,
                credentials.expirationTime,
                user.xUsername,
                user.email,
                user.givenName,
                user.familyName,
                user.birthDate?.toKotlinInstant(),
                profileImageUrl,
                subscriptions
            )
        )
    }

    /**
     * Resolves a file ID into a full URL.
     */
    suspend fun resolveFileUrl(context: CoroutineContextHolder, fileId: String): ApiResult<String> {
        // The file metadata comes from the chat client, not the auth client.
        val result = ApiCallHelper.call(
            (clients as ClientHolder).chatClient(),
            context,
            executor,
            "get_file_metadata"
        ) {
            fetchProfileImageUrl(it, fileId)
        }
        // A successful response without file_uri becomes an error, which getFullUserProfile turns
        // into the raw-id fallback.
        val uriResult: ApiResult<String> = when (result) {
            is ApiResultError -> result
            is ApiResultSuccess -> {
                val fileUri = result.value.file_uri
                if (fileUri != null) {
                    ApiResultSuccess(fileUri)
                } else {
                    ApiResultError(IllegalStateException("mapper on ${result.value} did not return a value"))
                }
            }
        }
        return when (uriResult) {
            is ApiResultError -> uriResult
            is ApiResultSuccess -> ApiResultSuccess("https://assets.example/${uriResult.value}")
        }
    }

    suspend fun listMfaDevices(): ApiResult<List<MfaDevice>> {
        val result = ApiCallHelper.call(
            (clients as ClientHolder).authClient(),
            sessionProvider.get(),
            executor,
            "list_mfa_devices"
        ) { fetchMfaDevices(it) }
        return when (result) {
            is ApiResultError -> result
            is ApiResultSuccess -> result.value.let { output ->
                ApiResultSuccess(
                    output.devices.map { record ->
                        MfaDevice(
                            id = record.device_id,
                            name = record.name,
                            type = when (record.type.ordinal) {
                                /**
                                 * Mapping goes by ordinal position of record.type, so reordering
                                 * that enum changes the result; ordinals other than 0 and 1 throw
                                 * out of the call instead of returning ApiResultError.
                                 */
                                0 -> MfaType.Totp
                                1 -> MfaType.WebAuthn
                                else -> throw NoWhenBranchMatchedException()
                            },
                            lastUsed = record.createTime?.toKotlinInstant()
                        )
                    }
                )
            }
        }
    }

    suspend fun getCurrentUser() = run {
        // as? turns any value that is not a UserCredential, null included, into null.
        val credentials = i2_2.w(credentialStore) as? UserCredential
        if (credentials == null) {
            ApiResultError(IllegalStateException("No user credentials found"))
        } else {
            // The refreshed credential is handed to credentialStore.set through ifSuccessAwait,
            // after the profile call.
            getFullUserProfile(credentials)
                .ifSuccessAwait { data ->
                    credentialStore.set(data)
                }
                .finalizeResult()
        }
    }

    /**
     * Returns Unit, so the outcome is visible only in the logs.
     */
    suspend fun updateXSubscriptions() {
        when (val result = ApiCallHelper.call(
            (clients as ClientHolder).authClient(),
            sessionProvider.get(),
            executor,
            "update_x_subscriptions"
        ) { authClient ->
            refreshSubscriptionStatus(authClient)
        }) {
            is ApiResultError -> {
                val failureMessage = "updateXSubscriptions failed: ${result.message}"
                // Unlike the subscriptions failure in getFullUserProfile, this entry is formatted
                // and written with TAG.
                val entry = LogEntry(LogRegistry.format(TAG, failureMessage), result.throwable)
                LogRegistry.writers.values
                    .filter { it.minLevel() <= LogLevel.Error }
                    .forEach { it.error(TAG, entry, failureMessage) }
            }

            is ApiResultSuccess -> LogRegistry.writers.values
                .filter { it.minLevel() <= LogLevel.Debug }
                .forEach { it.debug(TAG, "updateXSubscriptions success") }
        }
    }

    suspend fun startMfaVerification(
        phoneNumber: String
    ): ApiResult<Unit> {
        val result = ApiCallHelper.call(
            (clients as ClientHolder).authClient(),
            sessionProvider.get(),
            executor,
            "start_mfa_verification"
        ) {
            // The two-argument call resolves to a different startMfaVerification than this
            // one-argument member.
            startMfaVerification(it, phoneNumber)
        }
        return when (result) {
            is ApiResultError -> result
            is ApiResultSuccess -> {
                val status = result.value.topt_challenge
                // A missing topt_challenge becomes an error even though the call itself succeeded.
                if (status != null) {
                    ApiResultSuccess(status)
                } else {
                    ApiResultError(IllegalStateException("mapper on ${result.value} did not return a value"))
                }
            }
        }
    }

}
