/*
 * A dialog button handler with two modes, fixed by which constructor is used. The review-task
 * constructor handles a positive answer to the enjoyment question, and the EditText constructor
 * handles submission of typed feedback. Both modes log at Info level and record an analytics event
 * through the controller's points store. The positive mode also starts the in-app review flow, but
 * only when the earlier review-info request succeeded.
 */
package app.analytics2

import android.content.DialogInterface
import android.widget.EditText
import app.listeners.TaskListener
import logging.LogLevel
import logging.LogRegistry
import com.google.android.play.core.review.ReviewInfo as ReviewDetails
import com.google.android.gms.tasks.Task as ReviewResult
import com.google.android.play.core.review.ReviewManagerFactory

class FeedbackClickListener : DialogInterface.OnClickListener {

    private val feedbackController: FeedbackController
    /**
     * 0 selects the review path and 1 the text-input path; data holds the matching object and is
     * cast back in onClick.
     */
    private val kind: Int
    private val data: Any?

    constructor(feedbackController: FeedbackController, data: ReviewResult<ReviewDetails>) : super() {
        this.kind = 0
        this.feedbackController = feedbackController
        this.data = data
    }

    constructor(data: EditText, feedbackController: FeedbackController) : super() {
        this.kind = 1
        this.feedbackController = feedbackController
        this.data = data
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val c = feedbackController
        when (kind) {
            0 -> {
                // Only loggers whose level is at or below Info receive the message.
                val loggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
                for (logger in loggers) {
                    logger.log(null, "UserSatisfaction: User rated good", null)
                }
                c.pointsStore.track(AnalyticsEvent.FEEDBACK_ENJOY_YES)
                @Suppress("UNCHECKED_CAST")
                val reviewInfo = data as ReviewResult<ReviewDetails>
                // If getting review info failed, the event is still tracked but no review flow is
                // launched.
                if (reviewInfo.isSuccessful) {
                    val info = reviewInfo.result!!
                    // The review manager is created from the review client's activity, and that
                    // same activity hosts the flow.
                    val activity = c.reviewClient.activity
                    val launchTask = ReviewManagerFactory.create(activity).launchReviewFlow(activity, info)
                    launchTask.addOnCompleteListener(TaskListener(18))
                }
            }
            else -> {
                val feedbackInput = data as EditText
                // The text is read at click time, not when the listener is built, so it reflects
                // what the user typed.
                val feedbackText = feedbackInput.text.toString()
                // Blank input is only logged; no event is tracked, so empty submissions never
                // reach analytics.
                if (feedbackText.isNotEmpty()) {
                    val loggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
                    val message = "UserSatisfaction: Submitting feedback: $feedbackText"
                    for (logger in loggers) {
                        logger.log(null, message, null)
                    }
                    c.pointsStore.track(AnalyticsEvent.FEEDBACK_TEXT, mapOf("feedback" to feedbackText))
                } else {
                    val loggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
                    for (logger in loggers) {
                        logger.log(null, "UserSatisfaction: Empty feedback submitted", null)
                    }
                }
            }
        }
    }
}
