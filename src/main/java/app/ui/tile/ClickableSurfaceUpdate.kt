/*
 * Captures all arguments of a button composable in one array so it can be called again with the
 * same values. The label flag selects which of the two AppUtils composables receives them. Each
 * public constructor fixes an index order, and invoke casts every slot back by that same index.
 */
package app.ui.tile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.icons.IconResource
import app.style.AppBarStyle
import app.util.AppUtils
import functions.Supplier
import runtime.ComposerUtils

/** The restart of a ClickableLabel or a ClickableSurface: calls it again with the values it had. */
class ClickableSurfaceUpdate private constructor(private val args: Array<Any?>, private val label: Boolean) :
    (Composer, Int) -> Unit {
    /**
     * Label order: slots 0 to 9 are the composable's parameters, and slots 10 and 11 are its two
     * changed masks.
     */
    constructor(
        modifier: Modifier?, label: String?, colors: ControlColors?, sizeSpec: IndicatorSizeSpec?, shape: Shape?,
        icon: IconResource?, text: String?, style: AppBarStyle?, enabled: Boolean, onClick: Supplier, changed: Int,
        changed2: Int,
    ) : this(arrayOf(modifier, label, colors, sizeSpec, shape, icon, text, style, enabled, onClick, changed, changed2), true)

    /**
     * Slots 0 to 9 follow a different order here, but 10 and 11 are again the two changed masks,
     * so invoke reads both the same way for either variant.
     */
    constructor(
        onClick: Supplier, modifier: Modifier?, colors: ControlColors?, sizeSpec: IndicatorSizeSpec?, shape: Shape?,
        padding: PaddingValues?, enabled: Boolean, text: String?, style: AppBarStyle?, content: ComposableLambda,
        changed: Int, changed2: Int,
    ) : this(arrayOf(onClick, modifier, colors, sizeSpec, shape, padding, enabled, text, style, content, changed, changed2), false)

    override fun invoke(composer: Composer, ignored: Int) {
        val a = args
        // The lowest bit is set on the stored first mask before it goes through
        // updateChangedFlags. The mask passed to invoke is ignored, and slot 11 is passed on
        // unchanged.
        val changed = ComposerUtils.updateChangedFlags((a[10] as Int) or 1)
        if (label) {
            // These casts must follow the label constructor's order; a slot holding another type
            // fails with ClassCastException.
            AppUtils.ClickableLabel(
                a[0] as Modifier?, a[1] as String?, a[2] as ControlColors?, a[3] as IndicatorSizeSpec?, a[4] as Shape?,
                a[5] as IconResource?, a[6] as String?, a[7] as AppBarStyle?, a[8] as Boolean, a[9] as Supplier,
                composer, changed, a[11] as Int,
            )
        } else {
            // These casts follow the surface constructor's order, which differs from the label's
            // order.
            AppUtils.ClickableSurface(
                a[0] as Supplier, a[1] as Modifier?, a[2] as ControlColors?, a[3] as IndicatorSizeSpec?, a[4] as Shape?,
                a[5] as PaddingValues?, a[6] as Boolean, a[7] as String?, a[8] as AppBarStyle?, a[9] as ComposableLambda,
                composer, changed, a[11] as Int,
            )
        }
    }
}
