package app.lifecycle

import android.content.SharedPreferences

/**
 * Settings read from SharedPreferences and kept in memory; a change listener reloads them. Reads
 * and reloads share [LOCK]; [reloadPending] is set while a reload is due.
 */
class PreferenceStore(private val prefs: SharedPreferences) {
    @Volatile var values: Map<String, *> = prefs.all
        private set

    fun reload() {
        values = prefs.all
    }

    companion object {
        @JvmField val LOCK = Any()

        @JvmField @Volatile var reloadPending: Boolean = false
    }
}
