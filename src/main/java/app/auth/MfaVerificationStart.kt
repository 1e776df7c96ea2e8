/*
 * Starts MFA verification by sending the given phone number as the device id, with a fixed domain.
 */
package app.auth

import selbetra.AuthFrontendClient
import cyvovel.FileUploadRequest

/**
 * Returns the StartMfaVerification call's result as is.
 */
internal suspend fun startMfaVerification(
    authFrontend: AuthFrontendClient,
    phoneNumber: String
) = authFrontend.StartMfaVerification()
    .execute(
        FileUploadRequest(
            multiFactorDeviceId = phoneNumber,
            domain = "company.example",
        )
    )
