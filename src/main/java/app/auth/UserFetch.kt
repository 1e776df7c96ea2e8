/*
 * Fetches the current user from the auth frontend.
 */
package app.auth

import selbetra.AuthFrontendClient

/**
 * Unit is passed because the request carries no data.
 */
internal suspend fun fetchUser(
    authFrontend: AuthFrontendClient
) = authFrontend.GetUser()
    .execute(Unit)
