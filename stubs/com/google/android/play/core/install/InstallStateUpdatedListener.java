// Stands in for com.google.android.play.core.install.InstallStateUpdatedListener (Play in-app
// updates, served by Google Maven only).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
