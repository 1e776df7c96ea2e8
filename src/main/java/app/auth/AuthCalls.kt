package app.auth

import app.anon.CreateAnonUserChallengeRequest
import app.anon.CreateAnonUserChallengeResponse
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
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
    // The challenge is signed as the bytes the server sent (held here as text).
    return AnonUserChallenge(challenge.challenge.encodeUtf8(), null) to user.anon_user_id
}

/** Creates a session from [request]. */
internal suspend fun AuthFrontendClient.createSession(request: CreateSessionRequest) =
    CreateSession().execute(request)
