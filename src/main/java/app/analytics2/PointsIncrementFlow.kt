/*
 * Adds a score to the stored satisfaction total and, once the total reaches the configured
 * threshold, starts an in-app review request. The new total is written to the data store before
 * any check, so the points persist even when no survey follows. The survey path runs only for
 * positive scores. It stops when the total is below the threshold or the survey was already seen;
 * otherwise it waits two seconds and asks Play for a review flow. The resulting task is handed to
 * SurveyDecisionFlow on the manager's lifecycle scope, which checks the state again before showing
 * anything.
 */
package app.analytics2

import androidx.datastore.preferences.core.edit
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LogRegistry
import kotlin.time.Duration.Companion.seconds

internal class PointsIncrementFlow(
    val manager: SatisfactionManager,
    val score: Int,
) {
    suspend fun run() {
        val pointsAdded = score
        // The threshold falls back to 12 when the config source has no value; with that default, a
        // stored 10 plus a score of 3 gives 13, which passes the check below.
        val pointsNeededToShowSurvey =
            manager.configProvider
                .fetchInt(GrokVoiceController.USER_SATISFACTION_POINTS_TO_SHOW_RATE, 12)
        val usP = manager.getSatisfactionScore() + score
        // The loop body runs once: every break and the final return end run.
        while (true) {
            LogRegistry.loggers.values
                .filter { it.minLevel() <= LogLevel.Info }
                .forEach {
                    it.log(
                        null,
                        "UserSatisfaction: Increment user satisfaction points by $pointsAdded, total: $usP",
                        null,
                    )
                }
            manager.dataStore.edit { preferences ->
                preferences[manager.satisfactionScoreKey] = usP
            }
            // The survey is only considered when points were actually added.
            when (pointsAdded) {
                in 1..Int.MAX_VALUE -> {
                    val hasSeenSurvey = manager.hasSeenSurvey()

                    if (pointsNeededToShowSurvey > usP) {
                        LogRegistry.loggers.values
                            .filter { it.minLevel() <= LogLevel.Info }
                            .forEach {
                                it.log(
                                    null,
                                    "UserSatisfaction: Not enough points to show survey, current: $usP, required: $pointsNeededToShowSurvey",
                                    null,
                                )
                            }
                        break
                    }
                    LogRegistry.loggers.values
                        .filter { it.minLevel() <= LogLevel.Info }
                        .forEach {
                            it.log(
                                null,
                                "UserSatisfaction: Enough points to show survey, current: $usP, required: $pointsNeededToShowSurvey, hasSeenSurvey: $hasSeenSurvey",
                                null,
                            )
                        }

                    if (hasSeenSurvey) {
                        break
                    }

                    delay(2.seconds)

                    LogRegistry.loggers.values
                        .filter { it.minLevel() <= LogLevel.Info }
                        .forEach { it.log(null, "UserSatisfaction: Display survey started", null) }

                    // The completion listener fires asynchronously, so run returns before the
                    // survey decision is made; a failed task still reaches SurveyDecisionFlow,
                    // which checks isSuccessful itself.
                    ReviewManagerFactory
                        .create(manager.reviewClient.context)
                        .requestReviewFlow()
                        .addOnCompleteListener { task ->
                            manager.lifecycleScope.launch {
                                SurveyDecisionFlow(manager, task).run()
                            }
                        }
                }
            }
            return
        }
    }
}
