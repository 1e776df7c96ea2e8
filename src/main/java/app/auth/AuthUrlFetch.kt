/*
 * Requests an authorization URL from the auth frontend using a fixed OAuth request: X_ANDROID
 * provider, the app's own redirect scheme, no anti-abuse token, empty state metadata.
 */
package app.auth

import selbetra.AuthFrontendClient
import cyvovel.ClientPlatform
import cyvovel.OAuthRequest
import okio.ByteString

/**
 * Returns the GetAuthUrl call's execute result unchanged.
 */
internal suspend fun fetchAuthUrl(
    authFrontend: AuthFrontendClient
) =
    authFrontend.GetAuthUrl()
        .execute(
            OAuthRequest(
                provider = ClientPlatform.X_ANDROID,
                redirect_url = "example-app://oauth",
                antiAbuseToken = null,
                state_metadata = emptyMap(),
                unknownFields = ByteString.EMPTY,
            )
        )
