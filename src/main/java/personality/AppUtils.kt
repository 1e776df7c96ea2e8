/*
 * Draws a rounded, colored bar holding one switch. A tap on the bar runs one action, and toggling
 * the switch reports a new value through another. Colors arrive as Long values and become Color by
 * reading their bits as ULong, so a packed color that is negative as a signed Long still gives the
 * same color.
 */
package personality

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import functions.Supplier

object AppUtils {
    /**
     * A snackbar bar in [backgroundColor]/[contentColor] (packed Color values) holding a switch
     * ([selected], [enabled], [onValueChange]); tapping the bar runs [onAction].
     */
    @JvmStatic
    @Composable
    fun ActionSnackbar(enabled: Boolean, selected: Boolean, onValueChange: (Boolean) -> Unit, onAction: Supplier, modifier: Modifier,
                       backgroundColor: Long, contentColor: Long) {
        Surface(
            modifier = modifier.clickable { onAction() },
            shape = RoundedCornerShape(8.dp),
            color = Color(backgroundColor.toULong()),
            contentColor = Color(contentColor.toULong()),
        ) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The switch shows only [selected]; it changes only when the caller passes a new
                // value after onValueChange.
                Switch(checked = selected, onCheckedChange = onValueChange, enabled = enabled)
            }
        }
    }
}
