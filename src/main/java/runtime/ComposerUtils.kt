@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

/** Compose runtime helpers that Java restart lambdas call. */
object ComposerUtils {
    /** The changed flags a restart lambda passes on when it recomposes its group (runtime's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
