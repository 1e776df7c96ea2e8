package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import runtime.call

/** Material3's floating action buttons, for Java restart lambdas that hold their composer (colours are packed Color values). */
object SurfaceContainers {
    /**
     * Material3's FloatingActionButton (compose2.TopBarLambda kind 0 is its restart lambda): [content] on a
     * button of [shape] in [color]/[contentColor] raised by [elevation], that runs [onClick] when tapped
     * (its presses go to [interactionSource] when given).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickableContainer(onClick: () -> Any?, modifier: Modifier, shape: Shape, color: Long, contentColor: Long, elevation: FloatingActionButtonElevation,
                           interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Unit>, composer: Composer,
                           changed: Int, changed1: Int) =
        composer.call {
            FloatingActionButton(
                onClick = { onClick() },
                modifier = modifier,
                shape = shape,
                containerColor = Color(color.toULong()),
                contentColor = Color(contentColor.toULong()),
                elevation = elevation,
                interactionSource = interactionSource,
                content = content as @Composable () -> Unit,
            )
        }

    /**
     * The floating action button of material3's internal form that takes a text style and a minimum
     * size (compose2.QuestionLambda kind 0 is its restart lambda, ContentSlotLambda.2 its content
     * lambda): [content] centred in a box of at least [minSize] dp, in [textStyle], on a button of
     * [shape] in [containerColor]/[contentColor] raised by [elevation], that runs [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun styledContainer(onClick: () -> Any?, textStyle: TextStyle, minSize: Float, modifier: Modifier, shape: Shape, containerColor: Long,
                        contentColor: Long, elevation: FloatingActionButtonElevation, interactionSource: MutableInteractionSource?,
                        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, changed1: Int) =
        composer.call {
            FloatingActionButton(
                onClick = { onClick() },
                modifier = modifier,
                shape = shape,
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                elevation = elevation,
                interactionSource = interactionSource,
            ) {
                ProvideTextStyle(textStyle) {
                    Box(Modifier.defaultMinSize(Dp(minSize), Dp(minSize)), contentAlignment = Alignment.Center) {
                        (content as @Composable () -> Unit)()
                    }
                }
            }
        }

    /**
     * A floating action button's container size in dp (material3's FabPrimaryTokens container height,
     * 56dp): the first commit reads the FAB file's size constant here, a private field of material3.
     */
    @JvmField
    val fabContainerSize: Float = 56f
}
