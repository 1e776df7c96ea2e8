package app.auth

import selbetra.AuthFrontendClient
import cyvovel.FileUploadRequest
import common.RequestContext

/**
 * The phone number is sent as fileContents of a FileUploadRequest, with a constant file name.
 */
internal suspend fun startMfaVerification(
    authFrontend: AuthFrontendClient,
    phoneNumber: String
) = authFrontend.StartMfaVerification()
    .execute(
        FileUploadRequest(
            fileContents = phoneNumber,
            fileName = "company.example",
            context = RequestContext.Default,
        )
    )
