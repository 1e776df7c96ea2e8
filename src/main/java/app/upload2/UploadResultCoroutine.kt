/*
 * Waits for the navigator's age status for a request code, hides the verification sheet, then
 * either raises the failure dialog or continues the upload.
 */
package app.upload2

import app.image.feed.PendingImageAction
import app.image.feed.VerificationSheetState
import kotlinx.coroutines.flow.update

internal suspend fun ImageFeedComponent.uploadResult(requestCode: Int, action: PendingImageAction.Create) {
    // Runs before the await so the navigator is prepared for this request code.
    navigator.prepare(requestCode)
    val status = navigator.awaitAgeStatus()
    // Hidden whatever the status, so the sheet closes on both the failure and the success path.
    state.update { it.copy(ageVerificationState = it.ageVerificationState.copy(verificationSheetState = VerificationSheetState.Hidden)) }
    if (!action.mediaAvailabilityGuard.isSatisfiedBy(status)) {
        state.update { it.copy(ageVerificationState = it.ageVerificationState.copy(showAgeVerificationFailedDialog = true)) }
        // Stops here so no upload runs when the guard rejects the status.
        return
    }
    viewModel.upload(action.modelConfig, action.imageWithPrompt, action.videoGenerationState, action.source, upload = false)
}
