package app.gallery

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent

/** "See all" of the recent photos: opens the system photo picker. */
fun openPhotoPicker(analytics: Analytics, launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
    analytics.trackEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_SEE_ALL_PRESSED)
    launcher.launch(PickVisualMediaRequest.Builder().build())
}

/** With limited photo access, asks for photo access again so the user can change the selection. */
fun openManageAccess(launcher: ActivityResultLauncher<Array<String>>, analytics: Analytics) {
    analytics.trackEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_MANAGE_ACCESS_PRESSED)
    launcher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
}
