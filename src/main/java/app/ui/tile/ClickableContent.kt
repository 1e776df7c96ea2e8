/*
 * Holds every argument of a button's surface so the surface can be drawn later through a plain
 * (Composer, Int) lambda. On each call, invoke checks its kind and honours recomposition skipping.
 * It then emits the Surface with a centred Row that runs the stored content lambda. The container
 * and content colours are State objects, so their values are read at each invocation rather than
 * when the object is built.
 */
package app.ui.tile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.style.AppBarStyle
import functions.Supplier
import runtime.call

/**
 * Kind 1: a button's clickable surface (material3's Surface): its shape, container and content
 * colours, a 1dp border when [border] is given, and [content] centred inside [padding]. The
 * label [style] is the one the content draws with.
 */
class ClickableContent(
    private val onClick: Supplier,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape?,
    private val border: Brush?,
    private val containerColor: State<Color>,
    private val contentColor: State<Color>,
    private val padding: PaddingValues?,
    private val sizeSpec: IndicatorSizeSpec?,
    private val style: AppBarStyle?,
    private val content: ComposableLambda,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 1 is drawn. Any other value makes check throw IllegalStateException before the
        // composer is touched.
        check(kind == 1) { "ClickableContent kind $kind" }
        // Changed bits equal to 2 with a skipping composer mean nothing this lambda reads has
        // changed, so the whole group is skipped rather than emitted again.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            // A null shape falls back to RectangleShape, and a null border brush means no border
            // at all. A given brush always gets a 1dp stroke.
            Surface(
                onClick = { onClick() },
                modifier = modifier,
                enabled = enabled,
                shape = shape ?: androidx.compose.ui.graphics.RectangleShape,
                color = containerColor.value,
                contentColor = contentColor.value,
                border = border?.let { BorderStroke(1.dp, it) },
            ) {
                // A null padding becomes PaddingValues() with all sides zero, so the content sits
                // flush against the surface edge.
                Row(
                    Modifier.padding(padding ?: PaddingValues()),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The stored content runs with the composer that is current inside the Row and
                    // a changed mask of 0.
                    content.invoke(currentComposer, 0)
                }
            }
        }
    }
}
