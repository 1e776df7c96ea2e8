package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import runtime.call

/** foundation's Image of a painter, for callers that hold the composer and a defaults mask. */
object PainterImage {
    /** Bits 3, 5 and 6 of [defaults] take the default alignment (center), alpha and colour filter (none). */
    @JvmStatic
    fun show(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale,
             alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            Image(
                painter, contentDescription, modifier,
                if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale,
                if (defaults and 32 != 0) DefaultAlpha else alpha,
                if (defaults and 64 != 0) null else colorFilter
            )
        }
    }
}
