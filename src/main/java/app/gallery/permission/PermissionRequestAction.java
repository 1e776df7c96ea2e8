package app.gallery.permission;

import Ce.E_2;
import Se.a_2;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import i1.m_2;
import permissions.MediaPermissions;

/**
 * The two constructors take the same arguments in swapped order. Launcher-first sets id 0, and
 * analytics-first sets id 1.
 */
public final class PermissionRequestAction implements a_2 {

    public final Analytics analytics;
    public final /* synthetic */ int $r8$classId;
    public final m_2 permissionLauncher;

    public /* synthetic */ PermissionRequestAction(m_2 permissionLauncher, Analytics analytics) {
        this.$r8$classId = 0;
        this.permissionLauncher = permissionLauncher;
        this.analytics = analytics;
    }

    public /* synthetic */ PermissionRequestAction(Analytics analytics, m_2 permissionLauncher) {
        this.$r8$classId = 1;
        this.analytics = analytics;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        E_2 unit;
        switch (this.$r8$classId) {
            case 0:
                // Id 0 requests every media permission first, then logs the manage-access event.
                permissionLauncher.a(MediaPermissions.all.toArray(new String[0]));
                Analytics.track$default(analytics, AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_MANAGE_ACCESS_PRESSED, null, null, 14);
                unit = E_2.a;
                break;
            default:
                // Other ids log see-all before launching with me.a_2.g(), which is the reverse
                // order of case 0.
                Analytics.track$default(analytics, AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_SEE_ALL_PRESSED, null, null, 14);
                permissionLauncher.a(me.a_2.g());
                unit = E_2.a;
                break;
        }
        return unit;
    }
}
