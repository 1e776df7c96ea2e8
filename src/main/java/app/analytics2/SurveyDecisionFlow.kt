/*
 * Decides, after the Play review request completes, whether to show the survey, and marks it seen
 * only after ShowSurveyFlow returns. The flag and the score are read again here because the
 * request completes asynchronously.
 */
package app.analytics2

import androidx.datastore.preferences.core.edit
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.LogRegistry

internal class SurveyDecisionFlow(
    val manager: SatisfactionManager,
    val callback: Task<ReviewInfo>,
) {
    suspend fun run() {
        val pointsNeededToShowSurvey =
            manager.configProvider
                .fetchInt(GrokVoiceController.USER_SATISFACTION_POINTS_TO_SHOW_RATE, 12)
        // The do-while(false) runs once; any failed check breaks to the single failure log, and
        // success returns before it.
        do {
            if (!callback.isSuccessful) {
                break
            }

            if (manager.hasSeenSurvey()) {
                break
            }

            if (manager.getSatisfactionScore() < pointsNeededToShowSurvey) {
                break
            }

            withContext(manager.dispatcher) {
                ShowSurveyFlow(manager, callback).run()
            }

            // The flag is set once the dialog is displayed, not answered, so dismissing it still
            // counts as seen.
            manager.dataStore.edit { preferences ->
                preferences[manager.hasSeenSurveyKey] = true
            }
            return
        } while (false)
        LogRegistry.loggers.values
            .filter { it.minLevel() <= LogLevel.Info }
            .forEach { it.log(null, "UserSatisfaction: Display survey failed", null) }
    }
}
