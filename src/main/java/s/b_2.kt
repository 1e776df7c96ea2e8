package s

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat2.W_2
import runtime.call

/** Chat row composables that restart lambdas call with their composer. */
object b_2 {
    /** A link a row shows in place of its text, as an outlined card; a click runs [onOpen]. */
    @JvmStatic
    fun g(card: String?, onOpen: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) = composer.call {
        Box(
            (modifier ?: Modifier).fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(12.dp))
                .clickable(onClick = onOpen)
                .padding(12.dp),
        ) {
            Text(card.orEmpty(), maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }

    /**
     * A row's footer: its [label] in small type (indented under the message when [indented]) and a
     * dot when [showBadge]; a click hands the row to [onClick].
     */
    @JvmStatic
    fun a(item: W_2, onClick: (Any?) -> Unit, label: String, indented: Boolean, showBadge: Boolean, composer: Composer, changed: Int) =
        composer.call {
            Row(
                Modifier.padding(start = if (indented) 16.dp else 0.dp, top = 4.dp).clickable { onClick(item) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                if (showBadge) {
                    Box(Modifier.padding(start = 4.dp).size(6.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
                }
            }
        }
}
