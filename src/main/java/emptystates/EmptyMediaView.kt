/*
 * Shows the media library's empty message centred in a box that fills its available space.
 */
package emptystates

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ai.x.grok.R

/** What the media library shows when it holds nothing. */
@Composable
fun EmptyMediaView(modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier before fillMaxSize is applied.
    Box(modifier = (modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.media_library_empty))
    }
}
