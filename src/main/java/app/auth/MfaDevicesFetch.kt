/*
 * Asks the auth frontend to list MFA devices.
 */
package app.auth

import selbetra.AuthFrontendClient

/**
 * No request body is needed; Unit is passed.
 */
internal suspend fun fetchMfaDevices(
    authFrontend: AuthFrontendClient
) = authFrontend.ListMfaDevices()
    .execute(Unit)
