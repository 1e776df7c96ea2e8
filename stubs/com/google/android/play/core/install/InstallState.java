// Stands in for com.google.android.play.core.install.InstallState (Play in-app updates, served by
// Google Maven only).
package com.google.android.play.core.install;

public class InstallState {
    public int installStatus() {
        return 0;
    }
}
