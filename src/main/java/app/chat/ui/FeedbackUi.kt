/*
 * Renders the feedback and deep-search pieces shown around an agent message, plus a few formatting
 * helpers. Feedback starts as a row of message actions chosen from the message's stored feedback
 * and streaming state, with clicks routed to handleMessageAction. Negative-feedback choices appear
 * as an action row, and written feedback is typed into a bottom sheet. Deep-search output passes a
 * check on the message's state, then shows in a height-capped, scrollable column that fades when
 * long. The helpers build a fixed-locale date format, turn blank strings into null and remember a
 * list scroll state.
 */
package app.chat.ui

import ai.x.grok.R
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.model.MessageId
import app.chat2.AgentMessage
import app.chat2.ChatUiItem
import app.chat2.DeepSearchItem
import app.chat2.ImageUnwanted
import app.chat2.ImageWanted
import app.chat2.ExpectationOutcome as NegativeFeedback
import app.chat2.PositiveFeedback
import app.chat2.ResponseType
import app.chat2.SearchUnwanted
import app.chat2.SearchWanted
import app.chat2.TextCitation
import app.chat2.TextFeedback
import app.grok.tasks.GrokTasks
import app.ui.actions.ActionBar
import app.ui.actions.ActionEntryData
import app.ui.components.ProfileCard
import app.ui.icons.AppIcons
import app.ui.modifier.fadingEdge
import app.ui.palette.LocalAppPalette
import app.ui.palette.Spacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppColorsFactory
import app.ui.theme.defaultAppPalette
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the action list from the message's feedback and streaming flag and hands it to
 * MessageActionBar; a null messageItem counts as no feedback and not streaming.
 */
@Composable
fun ColumnScope.FeedbackActions(
    messageItem: ChatUiItem?,
    onFeedback: (NegativeFeedback) -> Unit,
    feedbackRequest: MessageId?,
    showFeedbackRowEvenWhenFilled: Boolean,
    feedbackResponse: Boolean,
) {
    val messageResponse: AgentMessage? = messageItem?.agentMessage
    val feedback = messageResponse?.feedback
    val messageId = messageItem?.agentMessage?.id

    // This is rebuilt only when the message id changes. In between, it updates when the latest
    // item or state read through isStreaming changes.
    val currentItem by rememberUpdatedState(messageItem)
    // Keyed on messageId so a new message gets a fresh derived state; reading currentItem inside
    // derivedStateOf picks up each newer item, and readers recompose only when the Boolean result
    // flips.
    val isStreaming by
        remember(messageId) {
            derivedStateOf { currentItem?.agentMessage?.isStreaming == true }
        }

    // Example: with feedback null, not streaming and showFeedbackRowEvenWhenFilled false, the list
    // is ThumbsUp, ThumbsDown, MoreDetail(false), LessDetail(false); while streaming, ThumbsUp is
    // left out. ThumbsDown is added in every case.
    val options =
        remember(showFeedbackRowEvenWhenFilled, isStreaming, feedback) {
            val hidden = isStreaming
            val isPositive = feedback is PositiveFeedback
            val isNegative = feedback is NegativeFeedback
            buildList {
                    if (showFeedbackRowEvenWhenFilled) add(FeedbackRowEntry)
                    if (!hidden) add(ThumbsUp)
                    add(ThumbsDown)
                    if (!isNegative) add(MoreDetail(isPositive))
                    if (!isPositive) add(LessDetail(isNegative))
                }
                .toImmutableList()
        }

    // Remembered so the bar keeps the same lambda until the message, the requested feedback id or
    // the callback changes; each click passes its action and Context on to handleMessageAction.
    val onAction: (MessageAction, Context) -> Unit =
        remember(messageItem, feedbackRequest, onFeedback) {
            { action, context ->
                handleMessageAction(context, action, messageItem, feedbackRequest, onFeedback)
            }
        }

    MessageActionBar(options, feedbackResponse, onAction, true)
}

@Composable
fun FeedbackOptions(
    modifier: Modifier,
    options: List<NegativeFeedback>,
    onFeedback: (NegativeFeedback) -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // Each option becomes one entry; subtypes not matched below get the else text and no icon.
    val entries =
        options
            .flatMap {
                val text =
                    when (it) {
                        is ImageWanted -> stringResource(R.string.grok_feedback_wanted_image)
                        is SearchWanted -> stringResource(R.string.grok_feedback_wanted_search)
                        is SearchUnwanted ->
                            stringResource(R.string.grok_feedback_didnt_want_search)
                        is ImageUnwanted ->
                            stringResource(R.string.grok_feedback_didnt_want_image)
                        is TextFeedback -> stringResource(R.string.grok_feedback_tell_us_more)
                        else -> ""
                    }

                val icon =
                    when (it) {
                        is ImageWanted -> AppIcons.Image
                        is SearchWanted -> AppIcons.Search
                        is SearchUnwanted -> AppIcons.SearchOff
                        is ImageUnwanted -> AppIcons.ImageOff
                        is TextFeedback -> AppIcons.Comment
                        else -> null
                    }

                // remember runs once per option, in list order; keying it on onFeedback and the
                // option gives a changed option or callback a new click lambda instead of a stale
                // one.
                listOf(
                    ActionEntryData(
                        text = text,
                        icon = icon,
                        onClick = remember(onFeedback, it) { { onFeedback(it) } },
                    )
                )
            }
            .toImmutableList()

    ActionBar.ActionRow(entries, modifier, trailingContent = trailingContent)
}

/** Bottom sheet that hosts the written feedback input. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackContainer(onDismissRequest: () -> Unit, onSubmit: (String) -> Unit) {
    // Uses the provided app colors when present; otherwise the color factory builds them from the
    // provided palette, or from defaultAppPalette() when no palette is provided.
    val colors =
        LocalAppColors.current
            ?: LocalAppColorsFactory.current.colors(
                LocalAppPalette.current ?: defaultAppPalette()
            )

    // Dismissing the sheet calls onDismissRequest; its background comes from the colors resolved
    // above.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = colors.sheetBackground,
    ) {
        FeedbackTextInput(onSubmit = onSubmit)
    }
}

/** Scrollable deep search text; fades out at the bottom when it has more than 15 lines. */
@Composable
fun ResponseContent(
    deepSearch: DeepSearchItem,
    modifier: Modifier,
    maxHeight: Dp,
) {
    val scrollState = rememberScrollState()

    // Joins every TextCitation across all steps; steps with null citations and other citation
    // types add nothing. Each citation line is split on newlines and lines starting with "- " are
    // dropped, so lines ["Intro\n- a", "End"] give "Intro\nEnd". A text citation whose lines are
    // all dropped still adds an empty line. Rebuilt only when steps changes.
    val responseText by
        remember(deepSearch.steps) {
            mutableStateOf(
                deepSearch.steps
                    .flatMap { step -> step.citations ?: emptyList() }
                    .mapNotNull { citation ->
                        if (citation is TextCitation) {
                            citation.lines
                                .flatMap { it.split("\n") }
                                .filter { !it.startsWith("- ") }
                                .joinToString("\n")
                        } else {
                            null
                        }
                    }
                    .joinToString("\n")
            )
        }

    // Counted on the filtered text: 16 lines turn the fade on, 15 do not.
    val isLong by remember(responseText) { mutableStateOf(responseText.lines().size > 15) }

    // Fully opaque down to three quarters of the height, then ramps to transparent at the bottom.
    val fadeBrush =
        Brush.verticalGradient(
            0.0f to Color.Black,
            0.75f to Color.Black,
            1.0f to Color.Transparent,
        )

    // The height cap comes before verticalScroll, so text beyond maxHeight scrolls; padding after
    // verticalScroll sits inside the scrolled content and moves with it.
    Column(
        modifier =
            (if (isLong) modifier.fadingEdge(fadeBrush) else modifier)
                .heightIn(max = maxHeight)
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .padding(vertical = 16.dp)
    ) {
        ResponseText(responseText)
    }
}

/** Shows the deep search content of a finished text response. */
@Composable
fun ResponseItem(item: AgentMessage, modifier: Modifier = Modifier, maxHeight: Dp) {
    // Emits nothing unless there is deep-search data, thinking has finished and the response is a
    // text response.
    val deepSearch = item.deepSearch
    if (deepSearch != null) {
        if (!item.isThinkingInProgress()) {
            if (item.responseType == ResponseType.TEXT_RESPONSE) {
                ResponseContent(deepSearch, modifier, maxHeight)
            }
        }
    }
}

@Composable
fun ResponseText(response: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChatMessageText(response, false, true, false)
    }
}

@Composable
fun TaskCta(task: GrokTasks, onTaskCtaClick: () -> Unit, modifier: Modifier = Modifier) {
    ProfileCard(modifier = modifier.padding(bottom = Spacing.medium)) {
        TaskCtaContent(task, onTaskCtaClick)
    }
}

/**
 * Returns null for empty or whitespace-only text; other text comes back untrimmed, so " a " stays
 * " a ".
 */
fun String.takeIfNotBlank(): String? {
    return takeIf { it.isNotBlank() }
}

/**
 * Pattern is the date style, a space, then the time style: MEDIUM with SHORT gives "MMM d, yyyy
 * h:mm a". FULL and LONG times share one pattern. An unknown date style throws before the time
 * style is checked. Each call returns a new formatter fixed to Locale.US.
 */
fun createDateFormat(dateFormat: Int, timeFormat: Int): SimpleDateFormat {
    val pattern =
        buildString {
            append(
                when (dateFormat) {
                    DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                    DateFormat.LONG -> "MMMM d, yyyy"
                    DateFormat.MEDIUM -> "MMM d, yyyy"
                    DateFormat.SHORT -> "M/d/yy"
                    else ->
                        throw IllegalArgumentException("Unknown DateFormat style: $dateFormat")
                }
            )
            append(" ")
            append(
                when (timeFormat) {
                    DateFormat.FULL -> "h:mm:ss a z"
                    DateFormat.LONG -> "h:mm:ss a z"
                    DateFormat.MEDIUM -> "h:mm:ss a"
                    DateFormat.SHORT -> "h:mm a"
                    else -> throw IllegalArgumentException("Unknown DateFormat style: $timeFormat")
                }
            )
        }
    @Suppress("SimpleDateFormat") return SimpleDateFormat(pattern, Locale.US)
}

/** Remembers a saveable list state that starts at the first item. */
@Composable
fun rememberDefaultState(): LazyListState {
    // Starts at index 0 with offset 0; LazyListState.Saver lets a restored state keep its saved
    // scroll position instead.
    return rememberSaveable(saver = LazyListState.Saver) { LazyListState(0, 0) }
}
