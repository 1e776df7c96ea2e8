/*
 * Asks the auth frontend to refresh the X subscription status.
 */
package app.auth

import selbetra.AuthFrontendClient

internal suspend fun refreshSubscriptionStatus(
    authFrontend: AuthFrontendClient
) {
    // The call's result is discarded, so this returns Unit.
    authFrontend.RefreshXSubscriptionStatus()
        .execute(Unit)
}
