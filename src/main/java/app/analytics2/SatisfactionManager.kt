/*
 * Holds the activity, config source, data store and dispatcher shared by the satisfaction flows,
 * and exposes the stored score and seen-survey flag that they read. Both values come from the
 * first data snapshot and default to 0 and false when their keys are absent. Constructing the
 * manager immediately launches ConversationUiState on the activity's lifecycle scope, so that work
 * is tied to the activity. showFeedbackDialog asks whether the user wants to give feedback, but
 * only while the activity is at least started.
 */
package app.analytics2

import ai.x.grok.R
import android.app.AlertDialog
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LogRegistry

class SatisfactionManager(
        val activity: FragmentActivity,
        val pointsStore: FeedbackAnalytics,
        val configProvider: GrokConfigSource,
        val reviewClient: DeferredContent,
        val dataStore: LocalGalleryStateCompanionSerializer,
        val dispatcher: CoroutineDispatcher,
) {
    /**
     * Every flow launched through this scope is cancelled when the activity is destroyed.
     */
    val lifecycleScope: LifecycleCoroutineScope = activity.lifecycleScope
    val satisfactionScoreKey = intPreferencesKey("satisfaction_score")
    val hasSeenSurveyKey = booleanPreferencesKey("has_seen_survey")

    init {
        lifecycleScope.launch {
            ConversationUiState(this@SatisfactionManager).run()
        }
    }

    suspend fun getSatisfactionScore(): Int = dataStore.data.first().get(satisfactionScoreKey) ?: 0

    suspend fun hasSeenSurvey(): Boolean {
        return dataStore.data.first().get(hasSeenSurveyKey) ?: false
    }

    /**
     * Scores one tracked event; the events job collects them through EventFlowCollector kind 0.
     */
    suspend fun addUserSatisfactionPoints(eventName: String) = EventFlowCollector(0, this).emit(eventName)

    fun showFeedbackDialog(isIntercomEnabled: Boolean) {
        // A finishing activity, or a state below STARTED (created, initialized or destroyed),
        // skips the dialog with no log and no fallback.
        if (activity.isFinishing ||
                activity.lifecycle.currentState.compareTo(
                        Lifecycle.State.STARTED,
                ) < 0
        ) {
            return
        }

        LogRegistry.loggers.values
                .filter { it.minLevel() <= LogLevel.Info }
                .forEach { it.log(null, "UserSatisfaction: Ask for feedback", null) }

        AlertDialog
                .Builder(activity, R.style.GrokAlertDialog)
                .setMessage(
                        activity.getString(R.string.grok_feedback_would_you_like_to_tell_us),
                ).setPositiveButton(
                        activity.getString(R.string.grok_feedback_yes),
                        FeedbackDialogClickListener(isIntercomEnabled, this),
                ).setNegativeButton(
                        activity.getString(R.string.grok_feedback_no),
                        ActiveSpeaker(0),
                ).show()
    }
}
