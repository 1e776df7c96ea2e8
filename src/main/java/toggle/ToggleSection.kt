package toggle

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.input.ChatInputBarContent
import runtime.call

/**
 * An on/off switch of the chat input (shown in an animated slot of the input bar), for restart
 * lambdas that hold their composer: it shows [checked] and tells [onCheckedChange] of a flip.
 */
object ToggleSection {
    /** The slot's form: [label] unused by the switch itself, always enabled. */
    @JvmStatic
    fun render(changed: Int, composer: Composer, modifier: Modifier?, label: String?, onCheckedChange: (Boolean) -> Unit, checked: Boolean) =
        toggle(checked, onCheckedChange, modifier, true, composer, changed)

    /** The input bar's form: a disabled switch ignores taps. */
    @JvmStatic
    fun toggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1408373546)
        group.call {
            Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier ?: Modifier, enabled = enabled)
        }
        // Recomposed through its restart lambda, with the same arguments.
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(ChatInputBarContent(checked, onCheckedChange, modifier, enabled, changed) as (Composer, Int) -> Unit)
    }
}
