/*
 * Applies a SystemBarState's appearance and visibility to status and navigation bars through the
 * window's insets controller.
 */
package app.systembars

import android.app.Activity
import android.view.WindowInsets
import android.view.WindowInsetsController

/** Applies a system bar state to an activity's window. */
object SystemBarController {
    fun applyState(state: SystemBarState, activity: Activity) {
        // Without an insets controller nothing changes.
        val controller = activity.window.insetsController ?: return
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        // The mask covers both light flags, so passing 0 clears them.
        controller.setSystemBarsAppearance(if (state.isLight) light else 0, light)
        if (state.isVisible) {
            controller.show(WindowInsets.Type.systemBars())
        } else {
            controller.hide(WindowInsets.Type.systemBars())
        }
    }
}
