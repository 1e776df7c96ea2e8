package app.camera.provider

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** What a corrupt preferences file of the user is replaced with: empty preferences (kind 0). */
class CorruptionFallback(private val kind: Int) : (Exception) -> Preferences {
    override fun invoke(exception: Exception): Preferences = emptyPreferences()
}
