package app.ui.animation

import androidx.compose.ui.graphics.Color

/** Colours the animated input backdrops pick from. */
object AnimationSpecs {
    private val colors = listOf(Color(0xFF4F7BFF), Color(0xFF8B5CF6), Color(0xFFFF7A45), Color(0xFF1DB9A6))

    fun list(): List<Color> = colors
}
