@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

/** Compose runtime helpers that Java restart lambdas call. */
object ComposerUtils {
    /** The changed flags a restart lambda passes on when it recomposes its group (runtime's updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** A snapshot state holding [value] (runtime's mutableStateOf with the structural policy). */
    @JvmStatic
    fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value)

    /** The same as [mutableStateOf], under the name other callers use. */
    @JvmStatic
    fun <T> createState(value: T): androidx.compose.runtime.MutableState<T> = mutableStateOf(value)

    /** The same as [mutableStateOf], under the name other callers use. */
    @JvmStatic
    fun <T> stateOf(value: T): androidx.compose.runtime.MutableState<T> = mutableStateOf(value)

    /**
     * Runs [block] in the composition's coroutine context once the group enters the composition,
     * again (the old run cancelled) when [key] changes, and cancels it when the group leaves
     * (runtime's LaunchedEffect, for restart lambdas that hold the composer).
     */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun launchEffect(composer: androidx.compose.runtime.Composer, key: Any?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === androidx.compose.runtime.Composer.Empty) {
            composer.updateRememberedValue(androidx.compose.runtime.LaunchedEffectImpl(context, block))
        }
    }
}
