package app.camera.provider

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** What a corrupt preference file of the user's settings is replaced with (kind 0: empty preferences). */
class CorruptionFallback(private val kind: Int) : (Exception) -> Preferences {
    override fun invoke(exception: Exception): Preferences = emptyPreferences()
}
