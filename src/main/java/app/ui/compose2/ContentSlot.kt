package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A slot of the screen (the camera's), with the shape its overlays are clipped to. */
class ContentSlot(val shape: Shape)

/** Shows [content] while [visible], fading and expanding it in and out. */
@Composable
fun AnimatedVisibilityBlock(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible, modifier = modifier) { content() }
}
