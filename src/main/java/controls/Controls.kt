package controls

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import functions.Supplier

/** A chip labelled [text], shown selected when [checked]; a click runs [onClick]. */
@Composable
fun ToggleButton(checked: Boolean, enabled: Boolean, onClick: Supplier, modifier: Modifier = Modifier, text: String) {
    FilterChip(selected = checked, onClick = { onClick() }, label = { Text(text) }, modifier = modifier, enabled = enabled)
}
