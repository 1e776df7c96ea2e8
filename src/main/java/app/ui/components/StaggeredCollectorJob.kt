package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The child SuspendLaunchBlock launches (its `new StaggeredCollector(..., null)`): runs the
 * StaggeredCollector colour cycle of StaggeredCollector.kt in the launched scope with the
 * captured animatables, fallback colours, delay and scale. [completion] is null at its call: the
 * coroutine is made by launch.
 */
class StaggeredCollector(
    private val firstFlow: Animatable<Color, *>,
    private val secondFlow: Animatable<Color, *>,
    private val thirdFlow: Animatable<Color, *>,
    private val fourthFlow: Animatable<Color, *>,
    private val fallbackList: List<Color>,
    private val baseDelayMillis: Int,
    private val initialScaleState: State<Float>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scope.StaggeredCollector(firstFlow, secondFlow, thirdFlow, fourthFlow, fallbackList, baseDelayMillis, initialScaleState)
}
