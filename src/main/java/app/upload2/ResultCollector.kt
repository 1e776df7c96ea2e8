/*
 * Applies each value collected by ImageFeedComponent2 to that component, choosing the handling by
 * productFlavor. Task actions from the gallery controller can ask for storage permission and
 * repeat a pick, or open the feedback sheet. Liked-post lists become an empty or loaded result in
 * uiState, and picked images are forwarded as a ChatAction on eventFlow. Values arrive as Any? and
 * are cast per branch, so each flow must be paired with the matching number.
 */
package app.upload2

import app.actions.ClearAction
import app.actions.IgnoredAction
import app.actions.RequestAgeVerification
import app.actions.RequestPermissionsForImageAction
import app.actions.ShowFeedbackSheet
import app.actions.ShowVideoGenInput
import app.actions.TaskAction
import app.image.feed.PickedImage
import app.imagefeed.events.ChatAction
import app.loadable.LikedPostsEmpty
import app.loadable.LikedPostsLoaded
import app.permissions.runWithInterceptors
import app.ui2.PermissionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// productFlavor selects the source: 0 gallery events, 1 liked posts, 2 video generation results
class ResultCollector(
    val component: ImageFeedComponent2,
    val productFlavor: Int
) : FlowCollector<Any?> {

    /**
     * Runs on the collecting coroutine for each value, in emission order per flow.
     */
    override suspend fun emit(value: Any?) {
        when (productFlavor) {
            0 -> {
                val taskAction = value as TaskAction
                if (taskAction is RequestPermissionsForImageAction) {
                    // The permission request runs in a new coroutine, so emit returns at once and
                    // the picker-events collector is not held while permission is pending.
                    component.scope.launch {
                        val accessPermissionStatus = runWithInterceptors(
                            component.permissionController,
                            PermissionType.WRITE_EXTERNAL_STORAGE
                        )
                        // If permission is denied, the pick is dropped and nothing else changes.
                        if (accessPermissionStatus.isGranted()) {
                            component.galleryController.pickImage(
                                imageAction = taskAction.action,
                                selectedImage = taskAction.imageWithPrompt,
                                videoGenerationState = taskAction.videoGenerationState,
                                source = taskAction.source,
                                requestPermission = true
                            )
                        }
                    }
                    return
                } else if (taskAction is IgnoredAction) {

                } else if (taskAction is ShowFeedbackSheet) {
                    // Storing feedbackSheetState opens the sheet, and
                    // ImageFeedComponent2.clearSelection closes it again.
                    component.uiState.update {
                        it.copy(feedbackSheetState = taskAction.feedbackSheetState)
                    }
                } else if (taskAction !is RequestAgeVerification && taskAction !is ShowVideoGenInput && taskAction != ClearAction) {
                    throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val list = value as List<*>
                // The list's size chooses the result, so an empty list gives LikedPostsEmpty(null,
                // null), the same as the initial state, and a list of 3 posts gives
                // LikedPostsLoaded holding those 3.
                return component.uiState.update {
                    it.copy(
                        likedMediaPostsResult = if (list.isEmpty()) {
                            LikedPostsEmpty(null, null)
                        } else {
                            LikedPostsLoaded(list)
                        }
                    )
                }

            }

            else -> {
                // This branch handles number 2 and any number other than 0 or 1.
                val pickedImage = value as PickedImage
                if (pickedImage is PickedImage) {
                    // This call suspends until every current collector of events receives the
                    // ChatAction.
                    component.eventFlow.emit(
                        ChatAction(
                            imageWithPrompt = pickedImage.imageWithPrompt
                        )
                    )
                    return
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
