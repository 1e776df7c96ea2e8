package app.ui.animation

import app.compose.ColorUtils
import app.compose.LinearGradientBrush
import app.ui.compose2.ContentDrawScope
import app.ui.compose2.DrawCacheScope
import app.ui.compose2.DrawScopeSupport

/**
 * Kind 0 caches a kind 1 drawer that shares the brush. Kind 1 paints the brush over the content.
 * Other kinds add a 10% overlay tint under the brush.
 */
class DrawLambda(private val brush: LinearGradientBrush, private val kind: Int) : Function1<Any, Any> {

    override fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                val d = o as DrawCacheScope
                return d.onDrawWithContent(DrawLambda(brush, 1))
            }
            1 -> {
                val c = o as ContentDrawScope
                c.drawContent()
                DrawScopeSupport.drawBrush(c, brush, 0L, 0L, 0.0f, null, null, 6, 62)
                return Unit
            }
            else -> {
                val c = o as ContentDrawScope
                c.drawContent()
                DrawScopeSupport.drawColor(c, ColorUtils.withAlpha(0.1f, ColorUtils.OVERLAY_BASE), 0L, 0L, 0.0f, null, 0, 126)
                DrawScopeSupport.drawBrush(c, brush, 0L, 0L, 0.0f, null, null, 0, 126)
                return Unit
            }
        }
    }
}
