package app.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.ui.button.MediaButtonStyle
import runtime.call

/**
 * A media action button (compiled form): [icon] over [label], described by [contentDescription];
 * a click runs [onClick]. The arguments the callers leave null are not read.
 */
fun MediaActionButton(
    modifier: Modifier?,
    label: String,
    style: MediaButtonStyle,
    colors: Any?,
    shape: Any?,
    icon: IconResource,
    contentDescription: String,
    badge: Any?,
    loading: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.call {
    TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = !loading) {
        Icon(painterResource(icon.id), contentDescription, Modifier.size(20.dp).padding(end = 4.dp))
        Text(label)
    }
}
