/*
 * Draws a dialog's confirm or cancel text button as a composable lambda, skipping the work when
 * Compose reports nothing changed.
 */
package app.ui.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.button.PrimaryButtonStyle
import app.ui.button.SecondaryButtonStyle
import app.ui.button.StyledTextButton
import runtime.call

/** ConfirmDialog's buttons: kind 3 confirms (runs [onClick]), kind 4 dismisses (runs [onClick]). */
class DialogButtonLambda(private val kind: Int, private val onClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the button's
        // group is skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            // Only kind 3 draws OK in the primary style; kind 4 and any other value draw Cancel.
            if (kind == 3) StyledTextButton(stringResource(android.R.string.ok), PrimaryButtonStyle, onClick)
            else StyledTextButton(stringResource(android.R.string.cancel), SecondaryButtonStyle, onClick)
        }
    }
}
