package rf

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.call

/** A merged composable helper of the app (restart target of app.ui.compose2.MultiVariantLambda kind 3). */
object h_2 {
    /**
     * A toggleable row: [leading], [content], [trailing] side by side; a tap flips [checked] and
     * tells [onCheckedChange] the new value, unless disabled.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(content: ComposableLambda, modifier: Modifier, leading: Function2<Composer, Int, Unit>?, trailing: Function2<Composer, Int, Unit>?,
          enabled: Boolean, checked: Boolean, onCheckedChange: Function1<Boolean, Any?>, composer: Composer, changed: Int) =
        composer.call {
            Row(modifier.toggleable(value = checked, enabled = enabled, onValueChange = { onCheckedChange(it) }), verticalAlignment = Alignment.CenterVertically) {
                (leading as (@Composable () -> Unit)?)?.invoke()
                (content as @Composable () -> Unit)()
                (trailing as (@Composable () -> Unit)?)?.invoke()
            }
        }
}
