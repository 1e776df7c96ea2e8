package app.chat.ui

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.model.ChatEvent
import app.chat.model.ChatItem
import app.chat.model.ChatResponse
import app.chat2.W_2
import app.chat2.i_2
import app.markdown.MarkdownStyle
import app.richtext3.RichTextContent
import app.theme.SharedElementScope
import app.ui.util.ChatItemContent
import com.halilibo.richtext.ui.RichTextScope

/** The scale a part is drawn at: [scale], or 1 when none is given (0). */
private fun Modifier.partScale(scale: Float): Modifier = scale(if (scale == 0f) 1f else scale)

/** An exchange of the chat list: its answer's parts (ChatItemContent), dimmed while it is not the active one. */
@Composable
fun ChatMessageItem(
    isLastItem: Boolean,
    scale: Float,
    chatItem: ChatItem,
    isStreaming: Boolean,
    sendEvent: (ChatEvent) -> Unit,
    sharedAnimationScope: SharedElementScope,
    isExpanded: Boolean,
    onPillClicked: (String, String) -> Unit,
    onDecisionClicked: (String, String) -> Unit,
    showFeedback: Boolean,
    highlightedText: String?,
    isSharedView: Boolean,
    showActions: Boolean,
    isActive: Boolean,
) {
    Column(Modifier.fillMaxWidth().alpha(if (isActive) 1f else 0.6f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (highlightedText != null) {
            Text(highlightedText, style = MaterialTheme.typography.labelMedium)
        }
        ChatItemContent(
            sharedAnimationScope, chatItem, {}, isLastItem, isExpanded, scale, showActions && !isStreaming, isActive,
            sendEvent, onPillClicked, onDecisionClicked, showFeedback, isSharedView,
        )
    }
}

/** While the answer is being written: a thin progress bar (on the last item only when it is expanded). */
@Composable
fun ThinkingIndicator(response: ChatResponse, sharedAnimationScope: SharedElementScope, isExpanded: Boolean,
                      sendEvent: (ChatEvent) -> Unit, isLastItem: Boolean) {
    if (response.isLoading() && (isLastItem || isExpanded)) {
        LinearProgressIndicator(Modifier.fillMaxWidth().height(2.dp))
    }
}

/** A paused answer's toolbar: "Continue" (when actions are shown and the item is active). */
@Composable
fun ResponseToolbar(response: ChatResponse, showActions: Boolean, isExpanded: Boolean, isActive: Boolean, onAction: () -> Unit) {
    if (showActions) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onAction, enabled = isActive) { Text(stringResource(R.string.chat_response_continue)) }
        }
    }
}

/** The choices a paused answer asks for, one button each, and "Submit". */
@Composable
fun DecisionPrompt(response: ChatResponse, isActive: Boolean, showFeedback: Boolean, scale: Float, onSubmit: () -> Unit,
                   onDecisionClicked: (String, String) -> Unit) {
    Column(Modifier.partScale(scale), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (decision in response.decisions) {
            OutlinedButton(onClick = { onDecisionClicked(decision.title, decision.value) }, enabled = isActive) { Text(decision.title) }
        }
        TextButton(onClick = onSubmit, enabled = isActive) { Text(stringResource(R.string.chat_response_submit)) }
    }
}

/** An answer that failed: its text (the error) and "Retry"; the choices it offered stay clickable. */
@Composable
fun ResponseErrorCard(response: ChatResponse, isActive: Boolean, scale: Float, onRetry: () -> Unit,
                      onDecisionClicked: (String, String) -> Unit) {
    Column(
        Modifier.partScale(scale).fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(12.dp)).padding(12.dp),
    ) {
        Text(response.text, color = MaterialTheme.colorScheme.onErrorContainer)
        for (decision in response.decisions) {
            TextButton(onClick = { onDecisionClicked(decision.title, decision.value) }) { Text(decision.title) }
        }
        TextButton(onClick = onRetry, enabled = isActive) { Text(stringResource(R.string.chat_response_retry)) }
    }
}

/** A queued answer: an empty rounded block where it will show. */
@Composable
fun ResponsePlaceholder(response: ChatResponse, scale: Float) {
    Box(Modifier.partScale(scale).fillMaxWidth().height(48.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)))
}

/** The sources and attachments of an answer as pills; a tap hands the pill's title and value on. */
@Composable
fun ResponsePills(response: ChatResponse, onPillClicked: (String, String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (pill in response.citations + response.attachments) {
            AssistChip(onClick = { onPillClicked(pill.title, pill.value) }, label = { Text(pill.title) })
        }
    }
}

/** The answer's markdown as rich text; a link click goes to the style's link handler and up as an event. */
@Composable
fun ResponseMarkdown(
    style: MarkdownStyle,
    response: ChatResponse,
    showActions: Boolean,
    isExpanded: Boolean,
    chatItem: ChatItem,
    sendEvent: (ChatEvent) -> Unit,
    showFeedback: Boolean,
    isSharedView: Boolean,
) {
    val onLinkClick: (String) -> Unit = { url ->
        style.onLinkClick(url, chatItem.key)
        sendEvent(ChatEvent.LinkClicked(url))
    }
    RichTextContent(i_2(response.text), true, !isSharedView, W_2(), onLinkClick, false, isExpanded)(RichTextScope, currentComposer, 0)
}
