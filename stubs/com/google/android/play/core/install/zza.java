// Stands in for Play Core's internal install-state parser (com.google.android.play.core.install.zza,
// Play in-app updates, served by Google Maven only): reads the install state a Play broadcast carries.
package com.google.android.play.core.install;

import android.content.Intent;

public class zza extends InstallState {
    private final int status;

    zza(int status) {
        this.status = status;
    }

    /** The install status. */
    public int a() {
        return status;
    }

    @Override
    public int installStatus() {
        return status;
    }

    public static zza b(Intent intent, Object logger) {
        return new zza(intent.getIntExtra("install.status", 0));
    }
}
