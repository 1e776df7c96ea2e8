/*
 * Draws a settings page from a SettingsScreenState. The top bar shows the title and, only when
 * onBack is set, a text arrow button that calls it. The rows are listed in a lazy column, inset by
 * the padding the caller passes.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings page's top bar: its title, and a back button when it has a way back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(state: SettingsScreenState) {
    TopAppBar(
        title = { Text(state.title) },
        navigationIcon = { state.onBack?.let { onBack -> TextButton(onClick = onBack) { Text("\u2190") } } },
    )
}

/** A settings page's rows, below the top bar ([padding]). */
@Composable
fun SettingsContent(state: SettingsScreenState, padding: PaddingValues) {
    // The content padding keeps the first row clear of the top bar.
    LazyColumn(contentPadding = padding) {
        items(state.rows) { row ->
            val rowModifier = if (row.onClick != null) Modifier.clickable(onClick = row.onClick) else Modifier
            Row(rowModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                // A row with content draws only that lambda, in the Row's scope, and its label and
                // value are not shown.
                if (row.content != null) {
                    row.content.invoke(this)
                } else {
                    // weight(1f) gives the label the remaining width, which pushes the value, when
                    // there is one, to the end.
                    Text(row.label, Modifier.weight(1f))
                    row.value?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
            }
        }
    }
}
