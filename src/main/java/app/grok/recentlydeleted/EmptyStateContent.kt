/*
 * Shows the centred description line at the top of the recently deleted list, choosing the
 * empty-list text when isEmpty is true and the general description otherwise.
 */
package app.grok.recentlydeleted

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import androidx.compose.ui.res.stringResource
import app.theme.GrokTheme

@Composable
fun EmptyStateContent(isEmpty: Boolean) {
    // The empty text keeps Text's default colour and style, while the other applies secondaryText
    // colour and body typography; both use full width and 24 by 12 dp padding.
    if (isEmpty) {
        Text(
            text = stringResource(id = R.string.grok_recently_deleted_screen_empty_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            textAlign = TextAlign.Center,
        )
    } else {
        val text = stringResource(id = R.string.grok_recently_deleted_screen_description)
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            color = GrokTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = GrokTheme.typography.body,
        )
    }
}
