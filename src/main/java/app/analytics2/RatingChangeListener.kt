/*
 * Reacts to a star rating picked by the user by logging and tracking it, then splitting on five
 * stars. Five stars tracks a positive answer and starts the in-app review flow when the review
 * task succeeded. Fewer stars tracks a negative answer and asks the controller to show the
 * feedback dialog. The rating dialog is dismissed in both cases.
 */
package app.analytics2

import android.app.AlertDialog
import android.widget.RatingBar
import app.listeners.TaskListener
import logging.LogLevel
import logging.LogRegistry
import com.google.android.play.core.review.ReviewInfo as ReviewDetails
import com.google.android.gms.tasks.Task as ReviewResult
import com.google.android.play.core.review.ReviewManagerFactory

class RatingChangeListener(
    private val feedbackController: FeedbackController,
    private val reviewInfo: ReviewResult<ReviewDetails>,
    private val openFeedbackDialog: Boolean,
    private val ratingDialog: AlertDialog,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Programmatic changes, such as setting an initial value, are ignored, so only user input
        // is tracked.
        if (!fromUser) return
        // Fractional ratings are truncated: 4.5 becomes 4 and takes the low-rating path.
        val stars = rating.toInt()
        val loggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
        val message = "UserSatisfaction: User rated $stars stars"
        for (logger in loggers) {
            logger.log(null, message, null)
        }
        val c = feedbackController
        c.pointsStore.track(AnalyticsEvent.FEEDBACK_RATING, mapOf("rating" to stars.toString()))
        // Only 5 or more counts as positive, and the rating is sent again as a property on the
        // enjoyment event.
        if (stars >= 5) {
            c.pointsStore.track(AnalyticsEvent.FEEDBACK_ENJOY_YES, mapOf("rating" to stars.toString()))
            if (reviewInfo.isSuccessful) {
                val info = reviewInfo.result!!
                val activity = c.reviewClient.activity
                val launchTask = ReviewManagerFactory.create(activity).launchReviewFlow(activity, info)
                launchTask.addOnCompleteListener(TaskListener(17))
            }
        } else {
            val lowRatingLoggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
            for (logger in lowRatingLoggers) {
                logger.log(null, "UserSatisfaction: User rated low, asking for feedback", null)
            }
            c.pointsStore.track(AnalyticsEvent.FEEDBACK_ENJOY_NO, mapOf("rating" to stars.toString()))
            c.showFeedbackDialog(openFeedbackDialog)
        }
        // Dismissal comes after either follow-up has been started, so for a low rating the
        // feedback dialog is requested before this dialog closes.
        ratingDialog.dismiss()
    }
}
