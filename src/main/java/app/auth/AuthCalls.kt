package app.auth

import app.anon.CreateAnonUserChallengeRequest
import app.anon.CreateAnonUserChallengeResponse
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import selbetra.AuthFrontendClient
import selbetra.CreateAnonUserRequest
import selbetra.CreateSessionRequest

/** The challenge a new anonymous user signs to prove it holds its key. */
class AnonUserChallenge(
    val challenge: ByteString,
    val timestamp: java.time.Instant?,
)

/**
 * Asks for a challenge, then creates the anonymous user for [publicKey], accepting that
 * challenge. Returns the challenge and the new user's id.
 */
internal suspend fun AuthFrontendClient.createAnonUser(publicKey: ByteString): Pair<AnonUserChallenge, String> {
    val challenge: CreateAnonUserChallengeResponse =
        CreateAnonUserChallenge().execute(CreateAnonUserChallengeRequest())
    val user = CreateAnonUser().execute(
        CreateAnonUserRequest(challenge_response = challenge.challenge, public_key = publicKey)
    )
    val challengeBytes = challenge.challenge.decodeBase64() ?: throw IllegalStateException("Challenge is not base64")
    return AnonUserChallenge(challengeBytes, null) to user.anon_user_id
}

/** Creates a session from [request]. */
internal suspend fun AuthFrontendClient.createSession(request: CreateSessionRequest) =
    CreateSession().execute(request)
