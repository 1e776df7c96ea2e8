package app.collapsing

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.AgentMessage
import app.chat2.ConversationSummary
import app.chat2.Decision
import app.chat2.DeepSearchItem
import app.chat2.DeepSearchStep
import kotlinx.coroutines.delay
import theme.appColors
import theme.appTypography
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

// The pieces the deep-search card (DeepSearchScreens) is built from.

/** The sources a step of a deep search read: a DeepSearchStep's items; decisions and summaries have none. */
internal val Any.sources: List<String>?
    get() = (this as? DeepSearchStep)?.items

/** When the deep search started, from the time mark it has been streaming since. */
@OptIn(ExperimentalTime::class)
internal val DeepSearchItem.startTime: Instant?
    get() = streamingSince?.let { Clock.System.now() - it.elapsedNow() }

/** A decision's query, and the page it browsed when it has one. */
@Composable
internal fun DecisionContent(decision: Decision) {
    Text(decision.url ?: decision.query, style = appTypography().caption, maxLines = 2)
}

/** A small spinner in front of a header while the search runs. */
@Composable
internal fun ThinkingIndicator() {
    CircularProgressIndicator(Modifier.padding(end = 8.dp).size(12.dp), strokeWidth = 2.dp)
}

/** The dot on the timeline in front of an expanded section's title. */
@Composable
internal fun ExpandedMarker() {
    Box(Modifier.padding(start = 7.dp).size(7.dp).background(appColors().icon, CircleShape))
}

/**
 * The rows of a deep search in a list: a step's title and its sources, a decision's row (a click
 * hands it on with whether the list scrolls) and a summary's text, then the timeline's foot.
 */
internal fun LazyListScope.deepSearchSteps(
    deepSearch: DeepSearchItem,
    scrollEnabled: Boolean,
    onDecisionClicked: ((Decision, Boolean) -> Unit)?,
    showExpand: Boolean,
) {
    deepSearch.steps.forEach { step ->
        when (step) {
            is DeepSearchStep -> item {
                DeepSearchScreens.SectionTitle(step.title ?: "", showExpand && deepSearch.isExpanded)
                DeepSearchScreens.ExpandableSourceList(listOf(step))
            }
            is Decision -> item(step.stableKey) {
                val click = if (onDecisionClicked != null) Modifier.clickable { onDecisionClicked(step, scrollEnabled) } else Modifier
                Box(click) { DeepSearchScreens.SourceRow(step) }
            }
            is ConversationSummary -> item(step.stableKey) {
                DeepSearchScreens.MessageText(step, deepSearch.isExpanded, Modifier)
            }
        }
    }
    item { DeepSearchScreens.Footer() }
}

/** Ticks [now] each second while [item] streams, so the header's elapsed time counts up. */
@OptIn(ExperimentalTime::class)
internal suspend fun updateElapsedTime(item: AgentMessage, startTime: Instant?, now: MutableState<Instant>) {
    now.value = Clock.System.now()
    while (item.isStreaming && startTime != null) {
        delay(1000)
        now.value = Clock.System.now()
    }
}

/** The chip after the shown rows of sources: how many more there are; a click shows them all. */
@Composable
internal fun MoreSourcesIndicator(target: List<DeepSearchStep>, maxLines: MutableIntState) {
    val total = target.sumOf { it.items?.size ?: 0 }
    SourceChip("+$total", Modifier.clickable { maxLines.intValue = Int.MAX_VALUE })
}

/** One chip per source of [target]'s steps, in order. */
@Composable
internal fun SourceChips(target: List<DeepSearchStep>) {
    for (step in target) {
        for (source in step.items.orEmpty()) {
            SourceChip(source, Modifier)
        }
    }
}

@Composable
private fun SourceChip(text: String, modifier: Modifier) {
    Text(
        text,
        modifier.border(1.dp, appColors().border, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        appColors().secondaryText,
        style = appTypography().caption,
        maxLines = 1,
    )
}
