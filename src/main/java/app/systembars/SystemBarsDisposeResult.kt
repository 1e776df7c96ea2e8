package app.systembars

import android.app.Activity
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.systembars.state.SystemBarsOwner

/**
 * What a screen's system bar effect undoes on pause or dispose: its state leaves the stack, and the
 * state below it (or the default, light as [isLight]) is applied again.
 */
class SystemBarsDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
    private val stack: SystemBarStateStack,
    private val ownerId: String,
    private val isLight: Boolean,
    private val activity: Activity,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        stack.states.removeAll { it.ownerId == ownerId }
        val top = stack.states.lastOrNull()
        SystemBarsOwner.current = top?.ownerId
        SystemBarController.applyState(top ?: SystemBarState(isLight), activity)
    }
}
