package app.ui.section

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * A section of the task details: [text], with [label] under it when there is one. Called in the
 * compiled form: [defaults] marks the arguments left to their defaults (bit 1 the modifier, bit 3
 * the line limit, which is then one line).
 */
fun DetailSection(
    text: String,
    modifier: Modifier?,
    label: String?,
    maxLines: Int,
    style: Any?,
    color: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val lines = if (defaults and 8 != 0) 1 else maxLines
    val content: @Composable () -> Unit = {
        Column(modifier ?: Modifier) {
            Text(text, maxLines = lines, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
            if (label != null) {
                Text(label, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
