package app.grok.tasks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.ui.variants.ButtonVariant

/** The colours of a design-system button; unspecified colours come from the theme. */
data class ButtonStyle(
    val containerColor: Color = Color.Unspecified,
    val contentColor: Color = Color.Unspecified,
) {
    companion object {
        /** A design-system button: [icon] beside [label]; a click runs [onClick]. */
        @Composable
        fun Button(modifier: Modifier, label: String, variant: ButtonVariant, icon: IconResource, onClick: () -> Unit) {
            androidx.compose.material3.Button(onClick = onClick, modifier = modifier) {
                Icon(painterResource(icon.id), null, Modifier.size(20.dp).padding(end = 4.dp))
                Text(label)
            }
        }
    }
}
