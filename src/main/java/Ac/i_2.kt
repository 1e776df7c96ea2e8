package Ac

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.W_2
import runtime.call

/** Chat row contents by [kind]: 25 the row's notice ([first] the row, [second] its click handler). */
class i_2(private val kind: Int, private val first: Any?, private val second: Any?) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        when (kind) {
            25 -> {
                val notice = (first as W_2).c
                val onClick = second as (Any?) -> Unit
                Text(
                    notice?.q.orEmpty(),
                    Modifier.padding(top = 4.dp).clickable { onClick(notice) },
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
