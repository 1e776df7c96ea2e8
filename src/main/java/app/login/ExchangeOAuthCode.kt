/*
 * Turns an OAuth redirect into a session through authRepository. Either the code and state travel
 * with the current session cookie, or a data token is sent instead. A success feeds
 * handleAuthResult; an error clears loading and sends ConversationDefaultsContinuation.
 */
package app.login

import selbetra.CreateSessionRequest
import authproto.AuthCredentials
import cyvovel.OAuth2Response
import logging.LogLevel
import logging.LogRegistry
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.grok.FeatureGateKey as SessionResponse

/**
 * Exchanges an OAuth2 authorization code, or an OAuth data token when one is given, for a session.
 */
internal suspend fun LoginComponent.exchangeOAuthCode(code: String, incomingState: String, oauthDataToken: String?) {
    val currentCookie = state.value.grokClient.sessionCookie ?: ""
    // Code, cookie and data token are masked in the log; only the incoming state is printed as is.
    LogRegistry.loggers.values.filter { it.minLevel() <= LogLevel.Debug }.forEach { logger ->
        logger.debug(
            "AnonAuthServiceImpl",
            "Exchanging OAuth2 code: <redacted>, state: $incomingState, sessionCookie: ${if (currentCookie.isEmpty()) "" else "<redacted>"}, oauthDataToken: ${if (oauthDataToken == null) null else "<redacted>"}"
        )
    }
    // A non-null oauthDataToken takes priority, so the code, state and cookie are then not sent at
    // all.
    val result = if (oauthDataToken == null) {
        authRepository.createSession(
            authRepository.sessionProvider.get(),
            CreateSessionRequest(
                oauthRequest = AuthCredentials(
                    oauth2 = OAuth2Response(
                        code = code,
                        state = incomingState,
                        oauth2Cookie = currentCookie,
                        unknownFields = okio.ByteString.EMPTY
                    )
                ),
                mfaVerified = true
            )
        )
    } else {
        authRepository.createSessionWithOauthToken(
            authRepository.sessionProvider.get(),
            oauthDataToken
        )
    }
    when (result) {
        is ApiResultSuccess<*> -> {
            // The success payload is cast without a type check, so a value of any other type
            // throws here.
            val response = result.value as SessionResponse
            handleAuthResult(response)
        }

        is ApiResultError -> {
            clearLoading()
            effectHandler.send(ConversationDefaultsContinuation)
        }
    }
}
