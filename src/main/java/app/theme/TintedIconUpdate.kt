/*
 * Holds a TintedIcon call's arguments and, when invoked with a composer, calls AppUtils.TintedIcon
 * again with them.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons.IconResource
import app.util.AppUtils
import runtime.ComposerUtils

/** The restart of a TintedIcon: calls it again with the values it had. */
class TintedIconUpdate(
    private val icon: IconResource,
    private val label: String?,
    private val modifier: Modifier?,
    private val tint: Long,
    private val enabled: Boolean,
    private val changed: Int,
    private val changed2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 of the first changed flags is set before ComposerUtils.updateChangedFlags; the
        // second flags pass as captured.
        AppUtils.TintedIcon(icon, label, modifier, tint, enabled, composer, ComposerUtils.updateChangedFlags(changed or 1), changed2)
    }
}
