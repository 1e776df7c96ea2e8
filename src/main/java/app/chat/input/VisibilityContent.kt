/*
 * Supplies the content of an animated visibility block for an info string: kind 0 draws it as a
 * single caption line, and any other kind wraps it in an info card.
 */
package app.chat.input

import app.compose2.ComposeUtils
import app.ui4.ComposeDialogs
import app.ui.compose2.ComposableLambdas
import app.ui.shape.CardShapes
import app.ui.style.CardColors
import app.state.ContentSlotLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Implementing the composable function type lets one object holding its string and kind serve as
 * the content lambda.
 */
class InputVisibilityContent(val info: String, val kind: Int) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope): Unit = when (kind) {
        // Long text is cut to one line with an ellipsis across the full width.
        0 -> {
            Text(
                text = info,
                modifier = Modifier.fillMaxWidth(),
                color = ComposeUtils.getCurrentOverlay().secondary_text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ComposeUtils.getCurrentTypography().caption
            )
        }
        else -> {
            // The card content is built from a ContentSlotLambda holding the same info string.
            ComposeDialogs.InfoCard(
                modifier = Modifier.padding(end = 4.dp),
                colors = CardColors.getStateColors(),
                shape = CardShapes.Default,
                content = ComposableLambdas.composableLambda(1045350409, ContentSlotLambda(info, 4))
            )
        }
    }
}
