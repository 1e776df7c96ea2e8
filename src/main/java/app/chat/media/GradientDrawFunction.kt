package app.chat.media

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import app.ui.animation.DrawLambda
import app.analytics.FontLock

class GradientDrawFunction(
    val color: Color
) : (CacheDrawScope) -> DrawResult {
    /**
     * The gradient runs from 60% of the height to the bottom. For example, a height of 100 spans
     * 60 to 100.
     */
    override operator fun invoke(scope: CacheDrawScope): DrawResult =
        scope.b(
            DrawLambda(
                FontLock.verticalGradient(
                    listOf(Color.j, color),
                    scope.size.height * 0.6f,
                    scope.size.height
                ),
                2
            )
        )
}
