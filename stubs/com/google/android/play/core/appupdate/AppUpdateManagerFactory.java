// Stands in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play in-app updates,
// served by Google Maven only).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
