/*
 * A button handler for the feedback prompts, whose mode is chosen by the order of constructor
 * arguments rather than by a flag. Mode 0 records a negative enjoyment answer, logs it, and passes
 * the shareFeedback flag to the controller's showFeedbackDialog. Mode 1 acts on that flag. When
 * true, it opens the messenger with a prefilled feedback string. Otherwise it inflates a
 * text-input dialog whose submit button is wired to a FeedbackClickListener in text mode, so the
 * typed text is tracked on submit.
 */
package app.analytics2

import ai.x.grok.R
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText
import logging.LogLevel
import logging.LogRegistry

class FeedbackDialogClickListener : DialogInterface.OnClickListener {

    private val feedbackController: FeedbackController
    private val kind: Int
    private val shareFeedback: Boolean

    /**
     * Controller first selects mode 0; the other constructor takes the same two values in reverse
     * order to select mode 1.
     */
    constructor(feedbackController: FeedbackController, shareFeedback: Boolean) : super() {
        this.kind = 0
        this.feedbackController = feedbackController
        this.shareFeedback = shareFeedback
    }

    constructor(shareFeedback: kotlin.Boolean, feedbackController: FeedbackController) : super() {
        this.kind = 1
        this.feedbackController = feedbackController
        this.shareFeedback = shareFeedback
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        var c = feedbackController
        when (kind) {
            0 -> {
                c.pointsStore.track(AnalyticsEvent.FEEDBACK_ENJOY_NO)
                val loggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
                for (logger in loggers) {
                    logger.log(null, "UserSatisfaction: User rated bad", null)
                }
                // The flag is forwarded unchanged to the controller.
                c.showFeedbackDialog(shareFeedback)
            }
            else -> {
                if (shareFeedback) {
                    val loggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
                    for (logger in loggers) {
                        logger.log(null, "UserSatisfaction: Open to share feedback, opening Intercom", null)
                    }
                    c.pointsStore.openMessenger(c.activity.getString(R.string.grok_feedback_message))
                } else {
                    val loggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }
                    for (logger in loggers) {
                        logger.log(null, "UserSatisfaction: Displaying feedback input dialog", null)
                    }
                    val activity = c.activity
                    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null)
                    // The EditText itself goes to the submit listener, so its contents are read
                    // only when submit is pressed.
                    val feedbackInput = view.findViewById<EditText>(R.id.feedback_input)
                    // Cancel goes to a separate listener, and this branch tracks no event for it.
                    AlertDialog.Builder(activity, R.style.GrokAlertDialog)
                        .setView(view)
                        .setPositiveButton(
                            R.string.grok_feedback_submit,
                            FeedbackClickListener(feedbackInput, c)
                        )
                        .setNegativeButton(R.string.grok_cancel, DialogActionListener(1))
                        .show()
                }
            }
        }
    }
}
