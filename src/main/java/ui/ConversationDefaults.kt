/*
 * Fills a ColumnScope with one of two layouts, casting captured1 and captured2 to different types
 * in each branch. Kind 0 reads a CardContent and a click callback and builds a full-width padded
 * column. The column holds a one-line title, an icon-and-label row, a description, and a button at
 * the end. Any other kind treats captured1 as a composable taking one argument and draws it with
 * captured2, centred in a box sized TabDimensions.contentSize.
 */
package ui

import ai.x.grok.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth as d
import androidx.compose.foundation.layout.size as l
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.tile.GrokFilled
import app.compose2.ComposeUtils
import app.grok.tasks.CardContent
import app.grok.tasks.asString
import app.ui.buttons.ButtonStyle
import app.ui.dimens.CardDimensions
import app.ui.res.stringRes
import app.ui.tabs.TabDimensions
import app.ui.theme.ItemSpacer
import app.ui.theme.SectionSpacer
import app.ui.theme.cardPadding
import app.ui.theme.themeColors
import app.ui.theme.themeTypography
import androidx.compose.ui.Alignment as c_2
import androidx.compose.foundation.layout.Arrangement as n_2

/**
 * Card content ([kind] 0) or tab content (any other [kind]), built from the captured values.
 */
public class ConversationDefaults(val kind: Int, val captured1: Any, val captured2: Any) {
    @Composable
    operator fun invoke(sheet: ColumnScope) {
        when (kind) {
            0 -> {
                // captured1 must be a CardContent and captured2 a no-argument function, otherwise
                // these casts throw ClassCastException.
                val channelDescriptor = captured1 as CardContent
                val onUpsell = captured2 as (() -> Unit)
                Column(
                    modifier = Modifier.d(1f).cardPadding(),
                    verticalArrangement = n_2.Top,
                    horizontalAlignment = c_2.Start
                ) {
                    // The title is limited to one line and cut with an ellipsis when it is longer.
                    Text(
                        text = channelDescriptor.title,
                        modifier = Modifier.d(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = themeTypography().titleStyle
                    )
                    ItemSpacer()
                    Row(
                        modifier = Modifier.d(1f),
                        horizontalArrangement = n_2.spacedBy(CardDimensions.iconSpacing),
                        verticalAlignment = c_2.CenterVertically
                    ) {
                        val iconData = GrokFilled.ICON_ALARM_CHECK
                        // The label string serves both as the icon's content description and as
                        // the visible text beside it.
                        ComposeUtils.TintedIcon(
                            iconData = iconData,
                            contentDescription = channelDescriptor.label.asString(),
                            modifier = Modifier.l(18.dp),
                            tint = themeColors().iconTint
                        )
                        // weight(1f) gives the label all the row width left after the 18 dp icon
                        // and the iconSpacing gap.
                        Text(
                            text = channelDescriptor.label.asString(),
                            modifier = Modifier.weight(1f)
                        )
                    }
                    ItemSpacer()
                    Text(
                        text = channelDescriptor.description,
                        modifier = Modifier.d(1f),
                        color = themeColors().secondaryText,
                        style = themeTypography().bodyStyle
                    )
                    SectionSpacer()
                    // align(End) moves the button to the column's end edge, overriding the
                    // column's Start alignment. Its text comes from the
                    // grok_tasks_show_details_button_text resource, and clicks call onUpsell.
                    ComposeUtils.PremiumUpsellButton(
                        Modifier.align(c_2.End),
                        stringRes(currentComposer, R.string.grok_tasks_show_details_button_text),
                        ButtonStyle.Default,
                        onUpsell = onUpsell
                    )
                }
            }
            else -> {
                // captured2 is passed to body as its only argument, so body must accept whatever
                // value was captured.
                val body = captured1 as @Composable (Any) -> Unit
                // Center alignment places the output of body in the middle of the fixed-size box.
                Box(
                    modifier = Modifier.l(TabDimensions.contentSize),
                    contentAlignment = c_2.Center
                ) {
                    body(captured2)
                }
            }
        }
    }
}
