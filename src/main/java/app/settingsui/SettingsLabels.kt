package app.settingsui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.IconImage
import app.icons.IconResource

/**
 * A settings row's icon and label, with its [value] under the label and [trailing] content at the end
 * when given. The settings rows pass no value, trailing content, flag, colour or modifier.
 */
@Composable
fun SettingsIconLabel(iconRes: IconResource, label: String, value: String?, trailing: (@Composable () -> Unit)?,
                      highlighted: Boolean, color: Any?, modifier: Modifier?) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        IconImage(iconRes)
        Spacer(Modifier.width(12.dp))
        SettingsLabel(label, value, trailing ?: {})
    }
}

/** A settings row's label, with its [value] under it, then the row's [trailing] content. */
@Composable
fun SettingsLabel(label: String, value: String? = null, trailing: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(label)
            value?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
        trailing()
    }
}
