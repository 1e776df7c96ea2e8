/*
 * Displays the satisfaction survey after SurveyDecisionFlow has decided to show it, choosing
 * between a yes/no dialog and a star-rating dialog by feature gate. Both variants hand the review
 * task to their click or rating listeners. The Intercom gate is read once at the start and
 * forwarded to the negative-button and rating handlers. The success line is logged before the
 * dialog is shown, so on the star path it also appears when the activity is no longer started.
 */
package app.analytics2

import ai.x.grok.R
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.LogRegistry

internal class ShowSurveyFlow(
    val manager: SatisfactionManager,
    val callback: Task<ReviewInfo>,
) {
    suspend fun run() {
        val isIntercomEnabled =
            manager.configProvider.isEnabled(
                FeatureGateKey.ANDROID_FEEDBACK_UI_TO_INTERCOM_CHAT,
            )
        // When this gate is on, the star-rating layout is used; the plain yes/no dialog is used
        // only when it is off.
        if (!manager.configProvider.isEnabled(FeatureGateKey.ANDROID_FEEDBACK_UI_WITH_STAR_RATING)) {
            LogRegistry.loggers.values
                .filter { it.minLevel() <= LogLevel.Info }
                .forEach { it.log(null, "UserSatisfaction: Display survey success", null) }
            val activity = manager.activity
            AlertDialog
                .Builder(activity, R.style.GrokAlertDialog)
                .setMessage(activity.getString(R.string.grok_feedback_are_you_enjoying_using_grok))
                .setPositiveButton(
                    activity.getString(R.string.grok_feedback_yes),
                    FeedbackClickListener(manager, callback),
                ).setNegativeButton(
                    activity.getString(R.string.grok_feedback_no),
                    FeedbackDialogClickListener(manager, isIntercomEnabled),
                ).show()
        } else {
            LogRegistry.loggers.values
                .filter { it.minLevel() <= LogLevel.Info }
                .forEach { it.log(null, "UserSatisfaction: Display survey success", null) }
            val activity = manager.activity
            val inflate =
                LayoutInflater
                    .from(activity)
                    .inflate(R.layout.dialog_star_rating, null)
            val ratingBar = inflate.findViewById<RatingBar>(R.id.rating_bar)
            // The buttons are cleared, so the dialog has none, and the rating bar's listener
            // receives this dialog instance; the dialog must therefore be created before the
            // listener is attached.
            val create =
                AlertDialog
                    .Builder(
                        activity,
                        R.style.GrokAlertDialog,
                    ).setView(inflate)
                    .setPositiveButton(null, null)
                    .setNegativeButton(null, null)
                    .create()
            ratingBar.onRatingBarChangeListener =
                RatingChangeListener(manager, callback, isIntercomEnabled, create)
            // If the activity is finishing or below STARTED, the dialog is never shown, and
            // SurveyFallbackFlow records the survey as seen instead, so it is not offered again.
            if (activity.isFinishing ||
                activity.lifecycle.currentState.compareTo(
                    Lifecycle.State.STARTED,
                ) < 0
            ) {
                manager.lifecycleScope.launch {
                    SurveyFallbackFlow(manager).run()
                }
            } else {
                create.show()
            }
        }
    }
}
