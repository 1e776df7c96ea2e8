package app.upload2

import app.image.feed.PendingImageAction
import app.image.feed.VerificationSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sends the age the user entered for [request]. The sheet closes either way; the pending action
 * runs only if the new status meets its requirement, otherwise the failure dialog shows.
 */
internal class AgeVerificationJob(
    private val component: ImageFeedComponent,
    private val age: Int,
    private val request: PendingImageAction,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = component.purchaseHandler.verifyAge(age)
        val accepted = request.ageVerificationRequirement.accepts(status)
        component._state.update {
            it.copy(
                ageVerificationState = it.ageVerificationState.copy(
                    verificationStatus = status,
                    verificationSheetState = VerificationSheetState.Hidden,
                    showAgeVerificationFailedDialog = !accepted,
                ),
            )
        }
        if (accepted) {
            component.mediaActionHandler.handle(request.action, request.imageWithPrompt, null, request.source, false)
        }
    }
}
