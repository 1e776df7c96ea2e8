package app.compose2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The surface of a card in one theme mode: its [background], the [backgroundLoading] it shows
 * until its content has loaded, its [outline] and its [shape].
 */
class SurfaceTokens(val background: Color, val backgroundLoading: Color, val outline: Color, val shape: Shape) {
    companion object {
        val Light = SurfaceTokens(Color.White, Color(0xFFF7F9F9), Color(0xFFCFD9DE), RoundedCornerShape(16.dp))
        val Dark = SurfaceTokens(Color.Black, Color(0xFF16181C), Color(0xFF2F3336), RoundedCornerShape(16.dp))
    }
}
