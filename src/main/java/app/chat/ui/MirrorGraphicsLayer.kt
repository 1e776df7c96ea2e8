/*
 * Sets a graphics layer's horizontal translation to translationX, negated when exactly one of
 * reversed and mirrored is true.
 */
package app.chat.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class MirrorGraphicsLayer(
    private val translationX: Float,
    private val reversed: Boolean,
    private val mirrored: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        if (reversed != mirrored) {
            layer.translationX = -translationX
        } else {
            layer.translationX = translationX
        }
    }
}
