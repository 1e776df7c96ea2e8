/*
 * Finds the input method service through the view's context and asks it to hide the keyboard of
 * the view's window; without that service, nothing happens.
 */
package platform

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the software keyboard of [view]'s window. */
class KeyboardControllerImpl(private val view: View) : KeyboardController {
    override fun hide() {
        val manager = view.context.getSystemService(InputMethodManager::class.java)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
