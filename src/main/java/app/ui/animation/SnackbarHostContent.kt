/*
 * Adapts a snackbar host's (data, composer, changed) slot to UiComponents.Snackbar. When the
 * caller left the data parameter's changed bits unset, it computes them, and it skips when the
 * data is unchanged and the composer is skipping.
 */
package app.ui.animation

import androidx.compose.runtime.Composer
import androidx.compose.material3.SnackbarData

object SnackbarHostContent : Function3<SnackbarData, Composer, Int, Unit> {
    override fun invoke(snackbarData: SnackbarData, composer: Composer, changed: Int) {
        var dirty = changed
        if (dirty and 6 == 0) {
            dirty = dirty or (if (composer.changed(snackbarData)) 4 else 2)
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiComponents.Snackbar(snackbarData, composer, dirty and 0xe)
        }
    }
}
