package app.auth

import cyvovel.FinishMfaVerificationRequest
import okio.ByteString
import selbetra.AuthFrontendClient

/**
 * Sends the code the user typed for the device whose verification was started, in the domain that
 * startMfaVerification names.
 */
internal suspend fun finishMfaVerification(
    authFrontend: AuthFrontendClient,
    otp: String
) = authFrontend.FinishMfaVerification()
    .execute(FinishMfaVerificationRequest(otp, "", "company.example", ByteString.EMPTY))
