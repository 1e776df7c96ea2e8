package a

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.call

/** Chat list composables that restart lambdas call with their composer. */
object a_2 {
    /** The divider under a chat row when [show]: a line, with [count] beside it when positive. */
    @JvmStatic
    fun n(count: Int, changed: Int, composer: Composer, show: Boolean) = composer.call {
        if (show) {
            Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                HorizontalDivider(Modifier.weight(1f))
                if (count > 0) Text("$count", Modifier.padding(start = 8.dp), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
