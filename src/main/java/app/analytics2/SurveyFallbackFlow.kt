/*
 * Marks the survey as seen without showing it, so later checks skip it.
 */
package app.analytics2

import androidx.datastore.preferences.core.edit

internal class SurveyFallbackFlow(
    private val manager: SatisfactionManager,
) {
    suspend fun run() {
        manager.dataStore.edit { preferences ->
            preferences[manager.hasSeenSurveyKey] = true
        }
    }
}
