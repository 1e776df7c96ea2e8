package app.ui.components

import androidx.compose.runtime.State as h1_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.LinearEasing
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shifts colors through four animatables in a loop, with a delay before each step.
 *
 * Each animatable is animated towards the color of the next one; the last one gets a random color from [fallbackList].
 * This cycle continues until this scope is no longer active.
 *
 * @param firstFlow The first animated color.
 * @param secondFlow The second animated color.
 * @param thirdFlow The third animated color.
 * @param fourthFlow The fourth animated color.
 * @param fallbackList Colors from which the last animated color picks its next target at random.
 * @param baseDelayMillis The base delay between steps in milliseconds; each animation runs ten times as long.
 * @param initialScaleState Scale applied to [baseDelayMillis] for each delay.
 */
suspend fun CoroutineScope.StaggeredCollector(
    firstFlow: Animatable<Color, *>,
    secondFlow: Animatable<Color, *>,
    thirdFlow: Animatable<Color, *>,
    fourthFlow: Animatable<Color, *>,
    fallbackList: List<Color>,
    baseDelayMillis: Int,
    initialScaleState: h1_2<Float>,
) {
    // Launched animations are not awaited, so each tween outlasts a round. With baseDelayMillis
    // 100 and scale 1.0, a launch happens every 100 ms, a round takes 400 ms, and each tween runs
    // 1000 ms.
    while (isActive) {
        val flows = listOf(firstFlow, secondFlow, thirdFlow, fourthFlow)

        flows.forEachIndexed { index, flow ->
            val nextColor = if (index < flows.lastIndex) flows[index + 1].value
            else fallbackList.random(Random)

            // The scale is read before every step, so a change takes effect on the next delay.
            delay((initialScaleState.value * baseDelayMillis).toLong())

            launch { flow.animateTo(nextColor, tween(baseDelayMillis * 10, easing = LinearEasing)) }
        }
    }
}
