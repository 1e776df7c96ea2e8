// Stands in for the app's servers: the account side (selbetra.AuthFrontend's anonymous user, sessions,
// the caller's user and profile edits (names, birth date, email); pellevo.Settings; pellevo_v2.Subscriptions; pellevo.Livekit's voice token), written from
// the app's own callers and Wire messages; state in memory only. An anonymous user's requests are checked
// against its secp256k1 key; subscriptions answer "unpaid" (none active); multi-factor verification is refused;
// an "existing..." OAuth code is an account that is there already (its sign-in methods and a sign-up data token);
// the sign-in page's session is a new user's.
package stubserver

import app.anon.CreateAnonUserResponse
import app.auth.CreateSessionResponse
import app.auth.DeleteSessionRequest
import app.auth.EditUserRequest
import app.auth.ListMfaDevicesResponse
import app.auth.MfaDeviceInfo
import app.auth.SessionState
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import cyvovel.FileUploadRequest
import cyvovel.FinishMfaVerificationRequest
import cyvovel.GetAuthUrlResponse
import cyvovel.OAuthRequest
import cyvovel.SetBirthDateRequest
import cyvovel.SetEmailAddressRequest
import cyvovel.StartMfaVerificationResponse
import fr.acinq.secp256k1.Secp256k1
import okhttp3.Headers
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import pellevo.CreateTokenRequest
import pellevo.CreateTokenResponse
import pellevo.UserSettings
import pellevo_v2.GetGoogleObfuscatedIdRequest
import pellevo_v2.GetGoogleObfuscatedIdResponse
import pellevo_v2.GetSubscriptionsRequest
import pellevo_v2.GetSubscriptionsResponse
import selbetra.CreateSessionRequest
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID

class AccountStandIn(private val chat: ChatStandIn) {
    private class Profile(var birthDate: Instant? = null, var email: String? = null, var givenName: String = "", var familyName: String = "")

    private val challenges = HashSet<ByteString>()
    private val anonKeys = HashMap<String, ByteString>()
    private val profiles = HashMap<String, Profile>()
    private val sessions = HashSet<String>()
    /** Each session token this server gave out (CreateSession, the sign-in page), with its user. */
    private val sessionUsers = HashMap<String, String>()
    /** Each caller's settings (a caller that saved none has the defaults). */
    private val settings = HashMap<String, UserSettings>()

    /**
     * A request that names an anonymous user (x-anonuserid) must carry a challenge this server gave out
     * (x-challenge, base64) and the user's secp256k1 signature of its SHA-256 digest (x-signature, base64),
     * checked against the public key the user was made with; else UNAUTHENTICATED.
     */
    fun authenticate(path: String, headers: Headers) {
        val user = headers["x-anonuserid"] ?: return
        if (path.startsWith("/selbetra.AuthFrontend/CreateAnonUser")) return
        val key = anonKeys[user] ?: throw GrpcFailure(GrpcFailure.UNAUTHENTICATED, "unknown anonymous user")
        val challenge = headers["x-challenge"]?.decodeBase64()?.takeIf { it in challenges }
            ?: throw GrpcFailure(GrpcFailure.UNAUTHENTICATED, "unknown challenge")
        val signature = headers["x-signature"]?.decodeBase64()
        val digest = MessageDigest.getInstance("SHA-256").digest(challenge.toByteArray())
        if (signature == null || !Secp256k1.verify(signature.toByteArray(), digest, key.toByteArray())) {
            throw GrpcFailure(GrpcFailure.UNAUTHENTICATED, "bad signature")
        }
    }

    fun register(routes: GrpcRoutes) {
        val auth = "/selbetra.AuthFrontend"
        // The challenge (field 1) is written field by field: hex text, so it reads as the same bytes
        // whether the message holds it as a string or as bytes.
        routes.raw("$auth/CreateAnonUserChallenge") { _, _ ->
            val challenge = ByteArray(32).also { SecureRandom().nextBytes(it) }.toByteString().hex().encodeUtf8()
            challenges += challenge
            Buffer().also { ProtoAdapter.BYTES.encodeWithTag(ProtoWriter(it), 1, challenge) }.readByteString()
        }
        // The new user's public key is field 2 (publicKey) of the request, read field by field.
        routes.raw("$auth/CreateAnonUser") { frame, _ ->
            val key = publicKeyOf(frame) ?: throw GrpcFailure(GrpcFailure.INVALID_ARGUMENT, "no public key")
            val id = UUID.randomUUID().toString()
            anonKeys[id] = key
            profiles[id] = Profile()
            CreateAnonUserResponse.ADAPTER.encodeByteString(CreateAnonUserResponse(anon_user_id = id))
        }
        // An OAuth exchange names its user by the code (the same code, the same user); else the caller's user.
        // A code that starts with "mfa" names a user with one code device: its session needs MFA. A code that
        // starts with "existing" names an account that is there already: the answer is its sign-in methods and a
        // data token, whose exchange signs up a new user (named by the token).
        routes.unary("$auth/CreateSession", CreateSessionRequest.ADAPTER, CreateSessionResponse.ADAPTER) { request, headers ->
            val code = request.oauthRequest?.oauth2?.code
            if (code?.startsWith("existing") == true) {
                return@unary CreateSessionResponse(existing_sign_in_methods = listOf("google"), oauth_data_token = "stand-in-data-token-$code")
            }
            val user = (code ?: request.sessionData?.oauthDataToken?.oauthDataToken)?.let { UUID.nameUUIDFromBytes(it.toByteArray()).toString() }
                ?: headers.userId()
            val mfa = code?.startsWith("mfa") == true
            CreateSessionResponse(user_id = user, session_id = UUID.randomUUID().toString(), token = openSession(user, mfa), mfa_required = mfa)
        }
        // The caller's user (an anonymous user, or the user of a session this server gave out; else UNAUTHENTICATED)
        // with its profile, written field by field: user_id (1), email (3), given_name (5), family_name (6), birth_date (19).
        routes.raw("$auth/GetUser") { _, headers ->
            val user = headers["x-anonuserid"] ?: headers.sessionUser() ?: throw GrpcFailure(GrpcFailure.UNAUTHENTICATED, "unknown session")
            val profile = profileOf(user)
            Buffer().also {
                val writer = ProtoWriter(it)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, user)
                profile.email?.let { email -> ProtoAdapter.STRING.encodeWithTag(writer, 3, email) }
                ProtoAdapter.STRING.encodeWithTag(writer, 5, profile.givenName)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, profile.familyName)
                profile.birthDate?.let { date -> ProtoAdapter.INSTANT.encodeWithTag(writer, 19, date) }
            }.readByteString()
        }
        // The X sign-in: the page the browser opens and the cookie its code comes back with.
        routes.unary("$auth/GetAuthUrl", OAuthRequest.ADAPTER, GetAuthUrlResponse.ADAPTER) { _, _ ->
            GetAuthUrlResponse("https://accounts.example/oauth2/authorize", "stand-in-cookie-" + UUID.randomUUID(), ByteString.EMPTY)
        }
        routes.unary("$auth/ListMfaDevices", ProtoAdapter.EMPTY, ListMfaDevicesResponse.ADAPTER) { _, headers ->
            val mfa = headers["Cookie"]?.contains("sso=stand-in-mfa-") == true
            ListMfaDevicesResponse(if (mfa) listOf(MfaDeviceInfo(device_id = "code-device", name = "Authenticator app")) else emptyList())
        }
        routes.unary("$auth/CreateSessionV2", CreateSessionRequest.ADAPTER, SessionState.ADAPTER) { _, headers ->
            sessions += headers.userId()
            SessionState()
        }
        routes.unary("$auth/DeleteSession", DeleteSessionRequest.ADAPTER, ProtoAdapter.EMPTY) { _, headers ->
            if (!sessions.remove(headers.userId())) throw GrpcFailure.notFound("session")
        }
        routes.unary("$auth/SetBirthDate", SetBirthDateRequest.ADAPTER, ProtoAdapter.EMPTY) { request, headers ->
            profileOf(headers.caller()).birthDate = request.birth_date ?: throw GrpcFailure(GrpcFailure.INVALID_ARGUMENT, "no birth date")
        }
        // The reply (selbetra's User) is written field by field: user_id (1), given_name (5), family_name (6).
        routes.raw("$auth/EditUser") { frame, headers ->
            val request = EditUserRequest.ADAPTER.decode(frame)
            val profile = profileOf(headers.caller()).apply { givenName = request.given_name; familyName = request.family_name }
            Buffer().also {
                val writer = ProtoWriter(it)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, headers.caller())
                ProtoAdapter.STRING.encodeWithTag(writer, 5, profile.givenName)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, profile.familyName)
            }.readByteString()
        }
        routes.unary("$auth/SetEmailAddress", SetEmailAddressRequest.ADAPTER, ProtoAdapter.EMPTY) { request, headers ->
            if ('@' !in request.new_email) throw GrpcFailure(GrpcFailure.INVALID_ARGUMENT, "not an email address")
            profileOf(headers.caller()).email = request.new_email
        }
        routes.unary("$auth/SoftDeleteUser", ProtoAdapter.EMPTY, ProtoAdapter.EMPTY) { _, headers ->
            // The user's profile, key, session and tokens are dropped; an anonymous user can no longer sign its requests.
            val user = headers.caller()
            profiles.remove(user)
            anonKeys.remove(user)
            sessions.remove(user)
            sessionUsers.values.removeAll { it == user }
        }
        routes.unary("$auth/StartMfaVerification", FileUploadRequest.ADAPTER, StartMfaVerificationResponse.ADAPTER) { _, _ ->
            throw GrpcFailure(GrpcFailure.FAILED_PRECONDITION, "multi-factor verification is not available on the stand-in server")
        }
        routes.unary("$auth/FinishMfaVerification", FinishMfaVerificationRequest.ADAPTER, ProtoAdapter.EMPTY) { _, _ ->
            throw GrpcFailure(GrpcFailure.FAILED_PRECONDITION, "multi-factor verification is not available on the stand-in server")
        }

        routes.unary("/pellevo.Settings/GetUserSettings", ProtoAdapter.EMPTY, UserSettings.ADAPTER) { _, headers ->
            settings[headers.caller()] ?: UserSettings(enable_memory = false, exclude_from_training = false, allow_x_personalization = false)
        }
        routes.unary("/pellevo.Settings/UpdateUserSettings", UserSettings.ADAPTER, ProtoAdapter.EMPTY) { request, headers -> settings[headers.caller()] = request }

        // Unpaid: no subscription is ever active.
        routes.unary("/pellevo_v2.Subscriptions/GetSubscriptions", GetSubscriptionsRequest.ADAPTER, GetSubscriptionsResponse.ADAPTER) { _, _ ->
            GetSubscriptionsResponse(subscriptions = emptyList())
        }
        routes.unary("/pellevo_v2.Subscriptions/GetGoogleObfuscatedId", GetGoogleObfuscatedIdRequest.ADAPTER,
            GetGoogleObfuscatedIdResponse.ADAPTER) { _, headers ->
            GetGoogleObfuscatedIdResponse(obfuscated_id = UUID.nameUUIDFromBytes(headers.userId().toByteArray()).toString())
        }

        // A voice token for a conversation that is not there is refused with NOT_FOUND (the app retries without it).
        routes.unary("/pellevo.Livekit/CreateToken", CreateTokenRequest.ADAPTER, CreateTokenResponse.ADAPTER) { request, _ ->
            val conversation = request.conversation_id
            if (conversation != null && !chat.exists(conversation)) throw GrpcFailure.notFound("conversation $conversation")
            CreateTokenResponse(token = "stand-in-token-" + UUID.randomUUID(), request_id = UUID.randomUUID().toString())
        }
    }

    /** A new user signed in on the sign-in page (the email sign-in's): the token of its session. */
    fun signIn(): String = openSession(UUID.randomUUID().toString())

    /** A session this server gives [user] (one that still needs MFA if [mfa]): its token. */
    private fun openSession(user: String, mfa: Boolean = false): String {
        sessions += user
        return ((if (mfa) "stand-in-mfa-session-" else "stand-in-session-") + UUID.randomUUID()).also { sessionUsers[it] = user }
    }

    private fun profileOf(userId: String) = profiles.getOrPut(userId) { Profile() }

    /** The user of the session token the request's cookie carries (sso=...), if this server gave it out. */
    private fun Headers.sessionUser(): String? = this["Cookie"]?.substringAfter("sso=", "")?.substringBefore(';')?.let(sessionUsers::get)

    /** Whose profile a request edits (and whose conversations it lists): the anonymous user, else the session's user, else the one [userId] names. */
    internal fun Headers.caller(): String = this["x-anonuserid"] ?: sessionUser() ?: userId()

    private fun publicKeyOf(frame: ByteString): ByteString? {
        var key: ByteString? = null
        val reader = ProtoReader(Buffer().write(frame))
        reader.forEachTag { tag -> if (tag == 2) key = ProtoAdapter.BYTES.decode(reader) else reader.skip() }
        return key?.takeIf { it.size > 0 }
    }
}
