/*
 * Draws an empty-list message, a title over an explanation, each read from a string resource and
 * centred in a padded column. The column is emitted through composer.call, so a caller that holds
 * only a Composer can draw it.
 */
package empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import runtime.call

/** Empty states of lists, for restart lambdas that hold their composer. */
object EmptyStates {
    /** A centred title over an explanation, both string resources. */
    @JvmStatic
    fun emptyState(title: Int, text: Int, changed: Int, composer: Composer, modifier: Modifier, compact: Boolean) =
        composer.call {
            // Compact mode cuts the vertical padding from 48dp to 16dp. The horizontal padding
            // stays 24dp, and 8dp separates the two texts.
            Column(
                modifier.padding(vertical = if (compact) 16.dp else 48.dp, horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title and the body use the theme's titleMedium and bodyMedium styles.
                Text(stringResource(title), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                Text(stringResource(text), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            }
        }
}
