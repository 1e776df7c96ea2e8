package Pg

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.chat2.W_2
import app.theme.SharedElementScope
import runtime.call

/** Chat row composables that restart lambdas call with their composer. */
object d0_2 {
    /**
     * A chat row's action bar, once the row has been on screen ([visible]) and while [enabled]:
     * [header] at the start, a retry icon running [onRetry] for a failed message, and [trailing]
     * at the end when [expanded]; [spacing] above it when [indented], highlighted when [selected].
     * A click on the bar hands the row to [onClick].
     */
    @JvmStatic
    fun a(scope: SharedElementScope, item: W_2, onRetry: () -> Unit, enabled: Boolean, indented: Boolean, spacing: Float,
          selected: Boolean, showDivider: Boolean, onClick: (Any?) -> Unit, header: Function2<*, *, *>,
          trailing: Function2<*, *, *>, expanded: Boolean, visible: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            if (enabled && visible) {
                @Suppress("UNCHECKED_CAST")
                Row(
                    Modifier.fillMaxWidth()
                        .padding(top = if (indented) Dp(spacing) else 0.dp)
                        .background(if (selected) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent)
                        .clickable { onClick(item) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    (header as Function2<Composer, Int, Unit>)(currentComposer, 0)
                    if (item.b.d) {
                        Icon(
                            painterResource(R.drawable.ic_vector_grok_regenerate_video),
                            null,
                            Modifier.size(20.dp).clickable(onClick = onRetry),
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    if (expanded) (trailing as Function2<Composer, Int, Unit>)(currentComposer, 0)
                }
            }
        }
}
