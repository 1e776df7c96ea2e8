package app.task.form

import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.permissions.runWithInterceptors
import app.ui2.Permission
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

class SaveTaskCoroutine(
    private val component: TaskUpsertComponent
) {
    /**
     * The main invocation method for the coroutine.
     * Validates input, sets the UI in a saving state, requests necessary permissions,
     * and calls the repository to save or update the task.
     *
     * Error Handling:
     * - If the repository call fails, a [ErrorEffect.SAVE_FAILED] effect is sent.
     * - On success, the component's success callback is invoked.
     */
    suspend operator fun invoke() {
        val stateFlow = component.state
        // Snapshot used only for the blank-prompt check; the save itself uses the state returned
        // by getAndUpdate.
        val currentState = stateFlow.value

        // 1. Validate that the prompt is not empty before attempting to save.
        if (currentState.prompt.isBlank()) {
            // effects is conflated, so send never suspends and replaces any undelivered earlier
            // error.
            component.effects.send(ErrorEffect.PROMPT_EMPTY)
            return
        }

        // 2. Atomically mark the state as saving, keeping the state it had before.
        val previousState = stateFlow.getAndUpdate { it.copy(isSavingInProgress = true) }

        // 3. If a save operation was already in progress, abort this new attempt.
        if (previousState.isSavingInProgress) {
            // The flag is left set, because the save already running resets it.
            return
        }

        // 4. If the user enabled notifications, request the 'POST_NOTIFICATIONS' permission.
        if (previousState.settings.requestNotifications) {
            // Awaited before saving; its result is not checked, so the save runs afterwards either
            // way.
            component.permissionRequester.runWithInterceptors(Permission.POST_NOTIFICATIONS)
        }

        // 5. Call the repository to perform the actual save/update operation.
        val saveResult =
            component.taskRepository.save(
                title = previousState.title,
                prompt = previousState.prompt,
                recurrence = previousState.recurrence,
                settings = previousState.settings
            )

        // 6. Atomically reset the loading state once the operation is complete (success or failure).
        stateFlow.update { it.copy(isSavingInProgress = false) }

        // 7. Handle the result of the save operation.
        when (saveResult) {
            is ApiResultSuccess -> {
                // On success, invoke the callback to notify the parent component and close the view.
                component.callbacks.onTaskUpserted()
            }
            is ApiResultError -> {
                // On failure, send an effect to show an error message to the user.
                component.effects.send(ErrorEffect.SAVE_FAILED)
            }
        }
    }
}
