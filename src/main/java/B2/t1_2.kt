package B2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.W_2
import runtime.call

/**
 * A chat row's notes section ([kind] 4): its notes d and e in small type, indented under the
 * message when [indented]; a click on a note hands it to [onClick].
 */
class t1_2(
    private val item: W_2,
    private val indented: Boolean,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.call {
        when (kind) {
            4 -> Column(Modifier.padding(start = if (indented) 16.dp else 0.dp, top = 4.dp)) {
                for (note in listOfNotNull(item.d, item.e)) {
                    Text(note, Modifier.clickable { onClick(note) }, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
