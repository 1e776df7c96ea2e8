package app.chat2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** Compose helpers that Java restart lambdas call with their composer. */
object J0_2 {
    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun j(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** An exhaustive when's missing branch, in its own replace group [key]: the error to throw. */
    @JvmStatic
    fun b(key: Int, composer: Composer, flag: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
