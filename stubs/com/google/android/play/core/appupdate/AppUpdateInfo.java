// Stands in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app updates, served by
// Google Maven only).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }
}
