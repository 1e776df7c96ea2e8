/*
 * Handles one gallery gate event for a PermissionObserver, and does nothing unless the owner has
 * started. Depending on the event it tracks analytics and emits a one-off event, rewrites the
 * owner's shared gallery state, or reruns the photo query. Each state write is a compare-and-set
 * loop on owner.state, so concurrent writers don't lose updates.
 */
package app.feed

import app.analytics2.AnalyticsEvent
import app.image.feed.GalleryEvent.AccessChanged as ChatEvent
import app.image.feed.GalleryEvent.RequestAccess as ChatItem
import app.image.feed.GalleryEvent.AccessResult as EmptyGalleryTag
import app.image.feed.RequestPermission
import app.image.feed.GalleryEvent
import app.image.feed.GalleryAction
import app.image.feed.PhotoSelected
import app.image.feed.GalleryEvent.DismissUpsell as VoicePersonality
import com.google.android.gms.internal.measurement.B2_2

class CameraRollActionHandler(
    val owner: PermissionObserver,
    val action: GalleryEvent
) {

    suspend fun run() {
        // Events that arrive before the owner's started flag is set are dropped silently.
        if (!owner.started.get()) return
        val isContinue = this.action == ChatItem
        val events = owner.events
        val listener = owner.listener
        when {
            isContinue -> {
                listener.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_PRESSED)
                events.emit(RequestPermission(emptyList()))
            }
            action == EmptyGalleryTag -> {
                val permission = owner.resolvePermissionState()
                val event = AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_RESULT
                // Maps the permission's ordinal to the string reported under the granted key; for
                // example, ordinal 1 is reported as limited, and any ordinal above 2 throws.
                val status = when (permission.ordinal) {
                    0 -> "authorized"
                    1 -> "limited"
                    2 -> "denied"
                    else -> throw NoWhenBranchMatchedException()
                }
                listener.track(event, B2_2.v("granted", status))
                val state = owner.state
                // This retry loop copies the current state with a freshly resolved permission and
                // tries again if another writer replaced the value in between. The permission is
                // resolved again here, so it can differ from the value just tracked.
                while (true) {
                    val current = state.value
                    val newState = current.copy(
                        permissionState = current.permissionState.copy(
                            permissionState = owner.resolvePermissionState()
                        )
                    )
                    if (state.compareAndSet(current, newState)) {
                        break
                    }
                }
                // A refusal raises the custom dialog in a second, separate update, so observers
                // can briefly see the new permission while the dialog flag is still unchanged.
                if (!permission.isGranted) {
                    val state2 = owner.state
                    while (true) {
                        val current = state2.value
                        val newState = current.copy(
                            permissionState = current.permissionState.copy(showCustomDialog = true)
                        )
                        if (state2.compareAndSet(current, newState)) {
                            break
                        }
                    }
                }
            }
            // Dismissing only clears the dialog flag and leaves the stored permission as it is.
            action == VoicePersonality -> {
                val state = owner.state
                while (true) {
                    val current = state.value
                    val newState = current.copy(
                        permissionState = current.permissionState.copy(showCustomDialog = false)
                    )
                    if (state.compareAndSet(current, newState)) {
                        break
                    }
                }
            }
            // A photo picked: a tapped recent photo, or the system picker's result (none when the
            // picker was closed without one).
            action is GalleryEvent.Gallery -> {
                // ImageSelected supplies its uri directly; otherwise a PhotosPicked result is
                // turned into a string, and any other action leaves imageUri null.
                val imageUri = (action.action as? GalleryAction.ImageSelected)?.uri
                    ?: (action.action as? GalleryAction.PhotosPicked)?.result?.toString()
                if (imageUri != null) {
                    listener.track(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_PHOTO_ASSET_PRESSED)
                    events.emit(PhotoSelected(imageUri))
                }
            }
            // On an access change the image query runs again, and its result replaces the
            // published list.
            action == ChatEvent -> {
                val source = owner.resource
                val photos = source.queryImages()
                source.queryStateFlow.value = photos
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
