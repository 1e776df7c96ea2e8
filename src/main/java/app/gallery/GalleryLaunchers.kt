package app.gallery

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import app.analytics2.Analytics
import app.gallery.permission.PermissionRequestAction

/** "See all" of the recent photos: opens the system photo picker (PermissionRequestAction kind 1). */
fun openPhotoPicker(analytics: Analytics, launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
    PermissionRequestAction(analytics, launcher).invoke()
}

/**
 * With limited photo access, asks for photo access again so the user can change the selection
 * (PermissionRequestAction kind 0).
 */
fun openManageAccess(launcher: ActivityResultLauncher<Array<String>>, analytics: Analytics) {
    PermissionRequestAction(launcher, analytics).invoke()
}
