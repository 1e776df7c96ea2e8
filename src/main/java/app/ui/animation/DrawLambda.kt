/*
 * Draws a brush effect over composable content, chosen by kind. Kind 0 runs in a draw-cache scope
 * and registers a kind-1 instance with the same brush as its content-drawing block. Kind 1 masks
 * the content with the brush. Other kinds draw a 10% alpha tint and then the brush over the
 * content.
 */
package app.ui.animation

import androidx.compose.ui.draw.CacheDrawScope as DrawCacheScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush as LinearGradientBrush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.compose.ColorUtils

class DrawLambda(private val brush: LinearGradientBrush, private val kind: Int) : Function1<Any, Any> {

    override fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                val d = o as DrawCacheScope
                return d.onDrawWithContent(DrawLambda(brush, 1) as ContentDrawScope.() -> Unit)
            }
            1 -> {
                val c = o as ContentDrawScope
                c.drawContent()
                // DstIn keeps the already drawn content only where the brush is opaque, so the
                // brush's alpha acts as a fade mask.
                c.drawRect(brush, blendMode = BlendMode.DstIn)
                return Unit
            }
            else -> {
                val c = o as ContentDrawScope
                c.drawContent()
                c.drawRect(ColorUtils.withAlpha(0.1f, ColorUtils.OVERLAY_BASE))
                c.drawRect(brush)
                return Unit
            }
        }
    }
}
