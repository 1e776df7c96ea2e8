/*
 * Draws a 120 dp rounded tile for one attached file, with its name centred and a small round
 * remove button in the top-right corner. The tile keeps no state, so removing the file is left to
 * onRemove.
 */
package app.chat.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** One attached file in the input's attachment strip: its name on a tile, and a remove button. */
@Composable
fun AttachmentPreview(uri: Uri, onRemove: () -> Unit) {
    Box(
        Modifier.size(120.dp).clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // When the URI has no last path segment, the whole URI text is shown instead; long names
        // are cut to two lines with an ellipsis.
        Text(
            uri.lastPathSegment ?: uri.toString(),
            Modifier.align(Alignment.Center).padding(8.dp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelSmall,
        )
        // The clip comes before the background and clickable modifiers, so both the fill and the
        // touch ripple stay inside the circle.
        Box(
            Modifier.align(Alignment.TopEnd).padding(6.dp).size(24.dp).clip(CircleShape)
                .background(MaterialTheme.colorScheme.inverseSurface).clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Text("\u00d7", color = MaterialTheme.colorScheme.inverseOnSurface)
        }
    }
}
