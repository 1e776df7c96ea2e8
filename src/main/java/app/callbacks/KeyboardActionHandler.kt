/*
 * Dispatches an IME action to its matching callback in keyboardActions, passing this handler as
 * the scope. When there is no callback it applies a default: Next and Previous move focus, and
 * Done hides the software keyboard. The result says whether the action was handled.
 * keyboardActions must be set before any action from Done to Send arrives. focusManager must be
 * set before a Next or Previous without a callback, or the lateinit read throws.
 */
package app.callbacks

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

class KeyboardActionHandler(val softwareKeyboard: SoftwareKeyboardController?) : KeyboardActionScope {
    lateinit var keyboardActions: GlobalConfig
    lateinit var focusManager: FocusManager

    fun onImeAction(imeAction: ImeAction): Boolean {
        val action = when (imeAction) {
            ImeAction.Done -> keyboardActions.onDone
            ImeAction.Go -> keyboardActions.onGo
            ImeAction.Next -> keyboardActions.onNext
            ImeAction.Previous -> keyboardActions.onPrevious
            ImeAction.Search -> keyboardActions.onSearch
            ImeAction.Send -> keyboardActions.onSend
            // Default and None have no callback, and the fallback below returns false for them.
            ImeAction.Default, ImeAction.None -> null
            else -> throw IllegalStateException("invalid ImeAction")
        }
        if (action != null) {
            action.invoke(this)
            return true
        }
        // No custom action: fall back to the default behaviour of the IME action
        if (imeAction == ImeAction.Next) {
            focusManager.moveFocus(FocusDirection.Next)
        } else if (imeAction == ImeAction.Previous) {
            focusManager.moveFocus(FocusDirection.Previous)
        } else {
            if (imeAction != ImeAction.Done) {
                return false
            }
            // With no keyboard controller, Done counts as unhandled.
            val softwareKeyboardController = softwareKeyboard ?: return false
            softwareKeyboardController.hide()
        }
        return true
    }
}
