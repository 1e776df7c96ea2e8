package draw

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draw blocks over a brush; kind 0 fills the whole draw area with it. */
class BrushDrawer(private val brush: Brush, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(brush)
    }
}
