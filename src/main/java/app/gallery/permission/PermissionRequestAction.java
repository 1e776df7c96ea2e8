/*
 * Runs one of two gallery access actions, chosen by which constructor built it. The launcher-first
 * constructor requests all media permissions and then logs the manage-access event. The
 * analytics-first one logs the see-all event and then opens the visual media picker. The launcher
 * passed in must therefore accept a String array in the first case and a PickVisualMediaRequest in
 * the second.
 */
package app.gallery.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import permissions.MediaPermissions;

public final class PermissionRequestAction implements Function0 {

    public final Analytics analytics;
    public final /* synthetic */ int $r8$classId;
    public final ActivityResultLauncher permissionLauncher;

    public /* synthetic */ PermissionRequestAction(ActivityResultLauncher permissionLauncher, Analytics analytics) {
        this.$r8$classId = 0;
        this.permissionLauncher = permissionLauncher;
        this.analytics = analytics;
    }

    public /* synthetic */ PermissionRequestAction(Analytics analytics, ActivityResultLauncher permissionLauncher) {
        this.$r8$classId = 1;
        this.analytics = analytics;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.$r8$classId) {
            case 0:
                // Converts the permission collection to the String array the launcher expects; the
                // event below is logged only if launch returns normally.
                permissionLauncher.launch(MediaPermissions.all.toArray(new String[0]));
                analytics.trackEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_MANAGE_ACCESS_PRESSED, null, null, false);
                unit = Unit.INSTANCE;
                break;
            default:
                analytics.trackEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_SEE_ALL_PRESSED, null, null, false);
                permissionLauncher.launch(new PickVisualMediaRequest.Builder().build());
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
