/*
 * Supplies, by kind, the menu model, the glyph metrics, or the root-relative bounds that kind 1
 * returns as those metrics. Kinds 0 and 1 run their work inside host.observer.observe under a
 * named key, and kind 1 delegates to a kind 2 instance.
 */
package app.textclassification

import androidx.compose.ui.layout.LayoutCoordinates as I_2
import builders.ScopedBuilder
import menumodel.MenuModel
import positioning.GlyphMetrics
import selection.ScopeProvider

class MenuSupplier(
    val host: TextMenuHost,
    val scope: ScopeProvider,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val h = host
            val key = h.dataBuilderScope
            val builder = ScopedBuilder(11, scope)
            // result is lateinit, so observe must run the block before it returns or reading
            // result throws.
            lateinit var result: MenuModel
            h.observer.observe("dataBuilder", key) { result = builder.invoke() as MenuModel }
            result
        }
        1 -> {
            val h = host
            val key = h.positionerScope
            val supplier = MenuSupplier(h, scope, kind = 2)
            lateinit var result: GlyphMetrics
            h.observer.observe("positioner", key) { result = supplier.invoke() as GlyphMetrics }
            result
        }
        else -> {
            val input = host.coordinates.invoke() as I_2
            // Local bounds are shifted by the node's root offset; a node at root x 40 turns a
            // local left edge of 10 into 50.
            scope.boundsFor(input).offsetBy(input.localToRoot(androidx.compose.ui.geometry.Offset.Zero))
        }
    }
}
