/*
 * Asks for storage-write and notification permissions, and only when all are granted restarts the
 * upload with the pending action's data.
 */
package app.upload2

import app.helpers.RequestHelpers
import app.ui2.Permission
import app.actions.RequestPermissionsForImageAction

internal suspend fun ImageFeedComponent.requestStoragePermission(action: RequestPermissionsForImageAction) {
    val controller = sessionProvider
    val permissions = arrayOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.POST_NOTIFICATIONS)
    val result = RequestHelpers.runWithInterceptors(controller, permissions)
    if (result.allGranted()) {
        // The final true fills the slot where the age-result path passes upload = false.
        viewModel.upload(
            action.action,
            action.imageWithPrompt,
            action.videoGenerationState,
            action.source,
            true,
        )
    }
}
