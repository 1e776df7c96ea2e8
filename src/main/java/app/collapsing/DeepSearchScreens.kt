/*
 * Draws the DeepSearch part of an agent reply as a bordered card whose header shows a live or
 * final elapsed time and toggles between a collapsed and an expanded state. While the reply
 * streams and the card is collapsed, a short preview of the step list scrolls itself down as
 * sources arrive. Once expanded, the full step list is shown in a user-scrollable lazy column. The
 * row helpers share one layout trick: an outer box painted in the border colour sits 10dp in, and
 * an inner layer painted in the background colour sits 1dp further in, so the 1dp gap reads as a
 * continuous vertical timeline line.
 */
package app.collapsing

import ai.x.grok.R
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek as Weekday
import app.icons.IconSet as AppIcons
import app.icons.IconResource
import markdown.MarkdownText
import app.chat2.ConversationSummary
import app.chat2.Decision
import app.chat2.DeepSearchItem
import app.chat2.DeepSearchStep
import app.chat2.AgentMessage as ResponseItem
import app.chat2.ResponseType
import app.chat2.SearchSource
import modifiers.fadingEdge
import navigation.deeplink.GrokDeepLink as DeepLink
import sources.SourceCount
import theme.Gap
import theme.appColors
import theme.appShapes
import theme.appTypography
import v4.TimelineItem
import widgets.IconView
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

/**
 * DeepSearch UI: the collapsible result card, its step list and the timeline rows.
 */
object DeepSearchScreens {

    @Composable
    fun SourceRow(decision: Decision) {
        // CenterStart puts the icon at the vertical centre of the row and at its left edge, on top
        // of the timeline line drawn by the inner boxes.
        Box(contentAlignment = Alignment.CenterStart) {
            // The child's 1dp start padding lets the parent's background show as a vertical timeline line.
            Box(Modifier.padding(start = 10.dp).background(appColors().border, RectangleShape)) {
                TimelineItem(
                    Modifier.fillMaxWidth()
                        .padding(start = 1.dp)
                        .background(appColors().background, RectangleShape)
                        .padding(start = 18.dp)
                ) {
                    DecisionContent(decision)
                }
            }
            // Only SEARCH and BROWSE get their own icon; any other source type falls back to the
            // default icon.
            val icon: IconResource = when (decision.type) {
                SearchSource.SEARCH -> AppIcons.Search
                SearchSource.BROWSE -> IconResource(R.drawable.ic_browse_web, true)
                else -> AppIcons.Default
            }
            // The icon is 21dp wide, so its centre falls at 10.5dp, right on the 1dp line that
            // runs from 10dp to 11dp. Its own background fill hides the line behind the icon, and
            // the 3dp padding keeps the glyph inside that fill.
            IconView(
                icon,
                null,
                Modifier.size(21.dp).padding(3.dp).background(appColors().background, RectangleShape),
                appColors().icon
            )
        }
    }

    /**
     * The height is capped at maxHeight rather than fixed, so a short list takes only the room it
     * needs. The same scrollEnabled flag both locks user scrolling and is handed to the step
     * builder.
     */
    @JvmStatic @JvmName("ScrollableContent")
    @Composable
    fun ScrollableContent(
        maxHeight: Dp,
        deepSearch: DeepSearchItem,
        scrollEnabled: Boolean,
        showExpand: Boolean,
        modifier: Modifier = Modifier,
        listState: LazyListState = rememberLazyListState(),
        onDecisionClicked: ((Decision, Boolean) -> Unit)? = null
    ) {
        LazyColumn(
            modifier = modifier.fillMaxWidth().heightIn(max = maxHeight),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            userScrollEnabled = scrollEnabled
        ) {
            // Step rows are added by deepSearchSteps; this call only supplies the column, its
            // padding and its scroll settings.
            deepSearchSteps(deepSearch, scrollEnabled, onDecisionClicked, showExpand)
        }
    }

    @OptIn(ExperimentalTime::class)
    @JvmStatic @JvmName("DeepSearchResultItem")
    @Composable
    fun DeepSearchResultItem(
        item: ResponseItem,
        isActive: Boolean,
        showExpand: Boolean,
        modifier: Modifier = Modifier,
        maxHeight: Dp = 400.dp,
        onHeaderClick: () -> Unit = {},
        onDecisionClicked: (Decision, Boolean) -> Unit
    ) {
        val deepSearch = item.deepSearch
        // The card is drawn only for a text response that carries DeepSearch data and is not an
        // error; in every other case the item renders nothing.
        if (deepSearch != null && !item.isError() && item.responseType == ResponseType.TEXT_RESPONSE) {
            // Expansion is read from the DeepSearch data, not kept here. A header tap only reports
            // to onHeaderClick, so the card changes state only when the caller updates isExpanded.
            val expanded = deepSearch.isExpanded
            // animateContentSize smooths the jump in height between the collapsed preview and the
            // expanded list.
            Column(
                modifier.padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .border(1.dp, appColors().border, appShapes().card)
                    .clip(appShapes().card)
                    .animateContentSize()
            ) {
                Column(Modifier.clickable { onHeaderClick() }) {
                    Row(
                        Modifier.padding(horizontal = 16.dp).padding(vertical = 12.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val now = remember { mutableStateOf(Clock.System.now()) }
                        val startTime = deepSearch.startTime
                        // The effect restarts whenever streaming starts or stops or the start time
                        // changes, so the timer follows the current state of the reply.
                        LaunchedEffect(item.isStreaming, startTime) {
                            updateElapsedTime(item, startTime, now)
                        }
                        // Seconds are truncated by toLong, so an elapsed time of 12.7s shows as
                        // "12s". While streaming without a start time, no number can be computed
                        // and only "DeepSearch..." is shown.
                        val text = if (item.isStreaming && startTime != null) {
                            "DeepSearch ${(now.value - startTime).toLong(DurationUnit.SECONDS)}s"
                        } else if (item.isStreaming) {
                            "DeepSearch..."
                        } else if (startTime != null) {
                            val endTime = item.deepSearchEndTime
                            // After streaming, a recorded end time fixes the total. Without one,
                            // the last captured "now" is used instead.
                            val elapsed = if (endTime != null) endTime - startTime else now.value - startTime
                            "DeepSearched for ${elapsed.toLong(DurationUnit.SECONDS)}s"
                        } else {
                            "DeepSearch"
                        }
                        AnimatedVisibility(item.isStreaming) {
                            ThinkingIndicator()
                        }
                        Text(text, style = appTypography().caption)
                        Spacer(Modifier.weight(1f))
                        IconView(
                            if (expanded) AppIcons.CollapseArrow else AppIcons.ExpandArrow,
                            null,
                            tint = appColors().icon
                        )
                    }
                    // The preview appears only while the card is collapsed and the reply is still
                    // streaming; an expanded card shows the full list below instead.
                    if (!expanded && item.isStreaming) {
                        val previewHeight = 300.dp
                        Gap()
                        Box(Modifier.fillMaxWidth().heightIn(max = previewHeight)) {
                            val listState = rememberLazyListState()
                            val fadeBrush = Brush.verticalGradient(
                                0.5f to Color.Black,
                                0.5f to Color.Black,
                                1f to Color.Transparent
                            )
                            // The preview disables user scrolling and passes no click handler, so
                            // decisions in it cannot be opened from here. The gradient keeps the
                            // top half opaque and fades the lower half out.
                            ScrollableContent(
                                previewHeight,
                                deepSearch,
                                false,
                                showExpand,
                                Modifier.fillMaxWidth().fadingEdge(fadeBrush),
                                listState
                            )
                            // Steps whose sources are null count as zero. For example, steps with
                            // 3, null and 2 sources give 5.
                            val sourceCount = deepSearch.steps.sumOf { it.sources?.size ?: 0 }
                            val scrollStepPx = with(LocalDensity.current) { 20.dp.toPx() }
                            // Each change in the total restarts the effect and scrolls the preview
                            // down by 20dp, which is 40px at a density of 2.0. This keeps the
                            // newest entries in view even though the user cannot scroll.
                            LaunchedEffect(sourceCount) {
                                listState.animateScrollBy(scrollStepPx)
                            }
                        }
                        // Counts zero while there are no steps yet. Otherwise only the newest
                        // step's sources are counted.
                        SourceCount(deepSearch.steps.lastOrNull()?.sources?.size ?: 0, isActive)
                    }
                }
                if (expanded) {
                    Gap()
                    // The expanded list is user-scrollable, uses the caller's maxHeight (400dp by
                    // default) and does receive onDecisionClicked.
                    ScrollableContent(maxHeight, deepSearch, true, showExpand, onDecisionClicked = onDecisionClicked)
                }
            }
        }
    }

    /**
     * The row has its own background fill so that, placed over a timeline line, it hides the line
     * behind the title.
     */
    @Composable
    fun SectionTitle(
        text: String,
        isExpanded: Boolean
    ) {
        Row(
            Modifier.fillMaxWidth().background(appColors().background, RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The marker slides in and out with isExpanded instead of appearing abruptly.
            AnimatedVisibility(isExpanded) {
                ExpandedMarker()
            }
            Gap()
            Text(
                text,
                Modifier.padding(vertical = 8.dp),
                appColors().secondaryText,
                style = appTypography().caption
            )
        }
    }

    @Composable
    fun Footer() {
        // The gap-tall row is a short stretch of the same 1dp timeline line, drawn by the padding
        // gap between the two backgrounds.
        Box(Modifier.padding(start = 10.dp).background(appColors().border, RectangleShape)) {
            Row(
                Modifier.fillMaxWidth()
                    .padding(start = 1.dp)
                    .background(appColors().background, RectangleShape)
            ) {
                Gap()
            }
        }
    }

    @Composable
    fun MessageText(
        summary: ConversationSummary,
        isExpanded: Boolean,
        modifier: Modifier
    ) {
        Box(modifier.padding(start = 10.dp).background(appColors().border, RectangleShape)) {
            Row(
                Modifier.fillMaxWidth()
                    .padding(start = 1.dp)
                    .background(appColors().background, RectangleShape)
                    .padding(vertical = 4.dp)
                    .padding(start = 10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Summary lines are joined with single newlines into one markdown string before
                // rendering.
                MarkdownText(summary.summaryLines.joinToString("\n"), false, false, isExpanded)
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ExpandableSourceList(target: List<DeepSearchStep>) {
        // An empty step list renders nothing at all, not even the timeline segment.
        if (!target.isEmpty()) {
            Box(Modifier.padding(start = 10.dp).background(appColors().border, RectangleShape)) {
                Row(
                    Modifier.fillMaxWidth()
                        .padding(start = 1.dp)
                        .background(appColors().background, RectangleShape)
                        .padding(vertical = 4.dp)
                        .padding(start = 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The three-line limit is kept in remembered state, so writing a new value
                    // recomposes the FlowRow with that limit.
                    val maxLines = remember { mutableIntStateOf(3) }
                    FlowRow(
                        modifier = Modifier.animateContentSize().padding(start = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        maxLines = maxLines.intValue,
                        overflow = FlowRowOverflow.expandIndicator {
                            MoreSourcesIndicator(target, maxLines)
                        }
                    ) {
                        SourceChips(target)
                    }
                }
            }
        }
    }

    /**
     * Returns the day of the week for an ISO day-of-week number in 1..7.
     */
    fun isoDayOfWeek(day: Int): Weekday {
        // For example, 1 maps to MONDAY and 7 to SUNDAY, because entries follow ISO order. Any
        // value outside 1..7 throws IllegalArgumentException.
        require(1 <= day && day < 8) { "Expected ISO day-of-week number in 1..7, got $day" }
        return Weekday.entries[day - 1]
    }

    fun parseDeepLink(referrer: Map<String, String>): DeepLink? {
        // A missing "deep_link" key yields null; otherwise the stored string is parsed as a Uri
        // and converted by the Uri's parseDeepLink with a null argument.
        return referrer["deep_link"]?.let { str ->
            Uri.parse(str)?.let { uri -> uri.parseDeepLink(null) }
        }
    }

}
