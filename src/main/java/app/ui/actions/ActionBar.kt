package app.ui.actions

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.GrokIcon
import app.ui.components.IconSource
import functions.Supplier
import kotlinx.collections.immutable.ImmutableList
import runtime.call

/** One action of an action row: its label, an optional icon and what a tap runs. */
class ActionEntryData(val text: String, val icon: IconSource?, val onClick: Supplier)

/** A row of text actions. */
object ActionBar {
    /**
     * [entries] as text buttons (icon before the label), then [trailingContent]; a [scrollable]
     * row scrolls sideways when it does not fit.
     */
    fun ActionRow(entries: ImmutableList<ActionEntryData>, modifier: Modifier?, scrollable: Boolean,
                  trailingContent: (@Composable () -> Unit)?, composer: Composer, changed: Int, defaults: Int) = composer.call {
        val rowModifier = modifier ?: Modifier
        Row(
            if (scrollable) rowModifier.horizontalScroll(rememberScrollState()) else rowModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            entries.forEach { entry ->
                TextButton(onClick = { entry.onClick() }) {
                    entry.icon?.let { GrokIcon(it, null, Modifier.size(16.dp)) }
                    Text(entry.text)
                }
            }
            trailingContent?.invoke()
        }
    }
}
