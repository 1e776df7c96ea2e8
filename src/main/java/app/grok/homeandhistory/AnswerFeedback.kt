package app.grok.homeandhistory

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.chat.ui.FeedbackHandler
import app.chat2.ChatAction
import app.chat2.ChatUiItem
import app.chat2.ExpectationOutcome
import app.chat2.FeedbackClicked
import app.chat2.ImageExpected
import app.chat2.NoImageExpected
import app.chat2.NoSearchExpected
import app.chat2.SearchExpected
import app.chat2.TextFeedback
import app.chat2.ThumbsUpFeedback
import util.AppUtils

/**
 * Feedback under a finished answer, for the left-out FeedbackUi (FeedbackActions, FeedbackOptions): Good response sends
 * FeedbackClicked as app/ui/compose3/TaskRunnable kind 4 maps a thumbs up (ThumbsUpFeedback; null when it is chosen
 * already); Bad response shows the negative options FeedbackUi names, picked through the first commit's FeedbackHandler:
 * Tell us more opens AppUtils.showSubmitDialog, whose text is sent as TextFeedback. The chosen one is selected.
 */
@Composable
internal fun AnswerFeedback(item: ChatUiItem, onEvent: (ChatAction) -> Unit) {
    val feedback = item.agentMessage?.feedback
    var optionsShown by remember { mutableStateOf(false) }
    val textInputShown = remember { mutableStateOf(false) }
    val onFeedback: (ExpectationOutcome) -> Unit = { optionsShown = false; onEvent(FeedbackClicked(item, it)) }
    Row {
        FeedbackButton(R.string.grok_feedback_good_response, feedback is ThumbsUpFeedback) {
            onEvent(FeedbackClicked(item, if (feedback is ThumbsUpFeedback) null else ThumbsUpFeedback.INSTANCE))
        }
        FeedbackButton(R.string.grok_feedback_bad_response, feedback is ExpectationOutcome) { optionsShown = !optionsShown }
    }
    if (optionsShown) Column {
        listOf(
            ImageExpected.INSTANCE to R.string.grok_feedback_wanted_image,
            SearchExpected.INSTANCE to R.string.grok_feedback_wanted_search,
            NoSearchExpected.INSTANCE to R.string.grok_feedback_didnt_want_search,
            NoImageExpected.INSTANCE to R.string.grok_feedback_didnt_want_image,
            TextFeedback() to R.string.grok_feedback_tell_us_more,
        ).forEach { (option, text) ->
            FeedbackButton(text, if (option is TextFeedback) feedback is TextFeedback else feedback == option) {
                FeedbackHandler(onFeedback, textInputShown, 0)(option)
            }
        }
    }
    if (textInputShown.value) AppUtils.showSubmitDialog({ textInputShown.value = false }, FeedbackHandler(onFeedback, textInputShown, 1), Modifier)
}

/** A feedback text button; the chosen one is selected and its text bold. */
@Composable
private fun FeedbackButton(text: Int, chosen: Boolean, onClick: () -> Unit) =
    TextButton(onClick, Modifier.semantics { selected = chosen }) {
        Text(stringResource(text), fontWeight = if (chosen) FontWeight.Bold else null)
    }
