/*
 * Reloads the owning preference store on any shared preference change, under the store's shared
 * lock, so the reload and the clearing of the pending flag happen together.
 */
package app.lifecycle;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceStore owner;

    public PreferenceChangeListener(PreferenceStore owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        synchronized (PreferenceStore.LOCK) {
            owner.reload();
            PreferenceStore.reloadPending = false;
        }
    }
}
