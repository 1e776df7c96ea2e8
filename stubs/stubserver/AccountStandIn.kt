// Stands in for the app's servers: the account side (selbetra.AuthFrontend's anonymous user, sessions and
// profile edits; pellevo.Settings; pellevo_v2.Subscriptions; pellevo.Livekit's voice token), written from
// the app's own callers and Wire messages; state in memory only. Subscriptions answer "unpaid" (none
// active) and multi-factor verification is refused.
package stubserver

import app.anon.CreateAnonUserChallengeRequest
import app.anon.CreateAnonUserChallengeResponse
import app.anon.CreateAnonUserResponse
import app.auth.CreateSessionResponse
import app.auth.DeleteSessionRequest
import app.auth.SessionState
import com.squareup.wire.ProtoAdapter
import cyvovel.FileUploadRequest
import cyvovel.FinishMfaVerificationRequest
import cyvovel.SetBirthDateRequest
import cyvovel.SetEmailAddressRequest
import cyvovel.StartMfaVerificationResponse
import okio.ByteString.Companion.toByteString
import pellevo.CreateTokenRequest
import pellevo.CreateTokenResponse
import pellevo.UserSettings
import pellevo_v2.GetGoogleObfuscatedIdRequest
import pellevo_v2.GetGoogleObfuscatedIdResponse
import pellevo_v2.GetSubscriptionsRequest
import pellevo_v2.GetSubscriptionsResponse
import selbetra.CreateAnonUserRequest
import selbetra.CreateSessionRequest
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID

class AccountStandIn(private val chat: ChatStandIn) {
    private class Profile(var birthDate: Instant? = null, var email: String? = null)

    private val challenges = HashSet<String>()
    private val profiles = HashMap<String, Profile>()
    private val sessions = HashSet<String>()
    private val settings = UserSettings(enable_memory = false, exclude_from_training = false, allow_x_personalization = false)

    fun register(routes: GrpcRoutes) {
        val auth = "/selbetra.AuthFrontend"
        routes.unary("$auth/CreateAnonUserChallenge", CreateAnonUserChallengeRequest.ADAPTER, CreateAnonUserChallengeResponse.ADAPTER) { _, _ ->
            val challenge = ByteArray(32).also { SecureRandom().nextBytes(it) }.toByteString().hex()
            challenges += challenge
            CreateAnonUserChallengeResponse(challenge = challenge)
        }
        // An anonymous user is made only for a challenge this server gave out, once.
        routes.unary("$auth/CreateAnonUser", CreateAnonUserRequest.ADAPTER, CreateAnonUserResponse.ADAPTER) { request, _ ->
            if (!challenges.remove(request.challenge_response)) throw GrpcFailure(GrpcFailure.PERMISSION_DENIED, "unknown challenge")
            val id = UUID.randomUUID().toString()
            profiles[id] = Profile()
            CreateAnonUserResponse(anon_user_id = id)
        }
        routes.unary("$auth/CreateSession", CreateSessionRequest.ADAPTER, CreateSessionResponse.ADAPTER) { _, headers ->
            sessions += headers.userId()
            CreateSessionResponse()
        }
        routes.unary("$auth/CreateSessionV2", CreateSessionRequest.ADAPTER, SessionState.ADAPTER) { _, headers ->
            sessions += headers.userId()
            SessionState()
        }
        routes.unary("$auth/DeleteSession", DeleteSessionRequest.ADAPTER, ProtoAdapter.EMPTY) { _, headers ->
            if (!sessions.remove(headers.userId())) throw GrpcFailure.notFound("session")
        }
        routes.unary("$auth/SetBirthDate", SetBirthDateRequest.ADAPTER, ProtoAdapter.EMPTY) { request, headers ->
            profileOf(headers.userId()).birthDate = request.birth_date ?: throw GrpcFailure(GrpcFailure.INVALID_ARGUMENT, "no birth date")
        }
        routes.unary("$auth/SetEmailAddress", SetEmailAddressRequest.ADAPTER, ProtoAdapter.EMPTY) { request, headers ->
            if ('@' !in request.new_email) throw GrpcFailure(GrpcFailure.INVALID_ARGUMENT, "not an email address")
            profileOf(headers.userId()).email = request.new_email
        }
        routes.unary("$auth/StartMfaVerification", FileUploadRequest.ADAPTER, StartMfaVerificationResponse.ADAPTER) { _, _ ->
            throw GrpcFailure(GrpcFailure.FAILED_PRECONDITION, "multi-factor verification is not available on the stand-in server")
        }
        routes.unary("$auth/FinishMfaVerification", FinishMfaVerificationRequest.ADAPTER, ProtoAdapter.EMPTY) { _, _ ->
            throw GrpcFailure(GrpcFailure.FAILED_PRECONDITION, "multi-factor verification is not available on the stand-in server")
        }

        routes.unary("/pellevo.Settings/GetUserSettings", ProtoAdapter.EMPTY, UserSettings.ADAPTER) { _, _ -> settings }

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

    private fun profileOf(userId: String) = profiles.getOrPut(userId) { Profile() }
}
