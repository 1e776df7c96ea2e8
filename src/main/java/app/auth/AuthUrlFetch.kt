package app.auth

import app.data.LayoutMode
import selbetra.AuthFrontendClient
import cyvovel.ClientPlatform
import cyvovel.OAuthRequest
import common.RequestContext

/**
 * Every call sends the same request: X_ANDROID platform, a fixed location hint, no authorize path,
 * default context.
 */
internal suspend fun fetchAuthUrl(
    authFrontend: AuthFrontendClient
) =
    authFrontend.GetAuthUrl()
        .execute(
            OAuthRequest(
                platform = ClientPlatform.X_ANDROID,
                locationHint = "example-app://oauth",
                authorizePath = null,
                layoutMode = LayoutMode.System,
                oAuthContext = RequestContext.Default,
            )
        )
