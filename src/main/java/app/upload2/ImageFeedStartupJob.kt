package app.upload2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Runs when the image feed component starts: reads the user's age status into the state. */
internal class ImageFeedStartupJob(
    private val component: ImageFeedComponent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = component.purchaseHandler.getAgeStatus()
        component._state.update {
            it.copy(ageVerificationState = it.ageVerificationState.copy(verificationStatus = status))
        }
    }
}
