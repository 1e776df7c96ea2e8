/*
 * Builds a cached draw step whose DrawLambda gets a vertical brush that runs from transparent to
 * color, starting at 60% of the height and ending at the bottom.
 */
package app.chat.media

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui.animation.DrawLambda
import androidx.compose.ui.graphics.Brush as FontLock

class GradientDrawFunction(
    val color: Color
) : (CacheDrawScope) -> DrawResult {
    /**
     * Example: at a height of 500 the gradient spans from y 300 to y 500.
     */
    override operator fun invoke(scope: CacheDrawScope): DrawResult =
        scope.onDrawWithContent(
            DrawLambda(
                FontLock.verticalGradient(
                    listOf(Color.Transparent, color),
                    scope.size.height * 0.6f,
                    scope.size.height
                ),
                2
            ) as ContentDrawScope.() -> Unit
        )
}
