package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** A settings page as it is drawn: its title, its rows (a label and its current value) and the way back. */
data class SettingsScreenState(
    val title: String,
    val rows: List<SettingsRow> = emptyList(),
    val onBack: (() -> Unit)? = null,
)

/** One row of a settings page; a tap runs [onClick] when there is one; [content] (when given) draws the row in place of its label and value. */
data class SettingsRow(val label: String, val value: String? = null, val onClick: (() -> Unit)? = null,
                       val content: (@Composable RowScope.() -> Unit)? = null)
