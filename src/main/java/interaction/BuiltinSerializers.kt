package interaction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.staticCompositionLocalOf

/** Picks a control's colour by the interaction state its surroundings provide. */
object BuiltinSerializers {
    const val STATE_DEFAULT = 0
    const val STATE_PRESSED = 1
    const val STATE_DISABLED = 2

    /** The interaction state of the enclosing control: one of the STATE_ values. */
    @JvmField val LocalInteractionState = staticCompositionLocalOf { STATE_DEFAULT }

    /** [default], [pressed] or [disabled] (packed colours), by the provided interaction state. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stateColor(default: Long, pressed: Long, disabled: Long, composer: Composer): Long =
        when (composer.consume(LocalInteractionState)) {
            STATE_PRESSED -> pressed
            STATE_DISABLED -> disabled
            else -> default
        }
}
