package Ac

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.W_2
import runtime.call

/**
 * Slot contents by [kind], each handed the slot's own argument first:
 * 3 the body of AbstractDecoder.ScreenScaffold's Scaffold ([first] the screen's view model Fc.p_2,
 * [second] its SharedElementScope; the argument is the Scaffold's content padding): no file shows
 * the body, so it draws the view model's current state as text inside the padding;
 * 25 a chat row's notice inside AnimatedVisibility ([first] the row, [second] its click handler).
 */
class i_2(private val kind: Int, private val first: Any?, private val second: Any?) :
    Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.call {
        when (kind) {
            3 -> {
                val state = (first as Fc.p_2).A0.collectAsState().value
                Box(Modifier.padding(scope as PaddingValues)) { Text(state.toString()) }
            }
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
