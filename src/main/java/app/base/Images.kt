/*
 * Calls Compose's Image through composer.call. A null alignment becomes Alignment.Center, and when
 * bit 32 of defaults is set, an alpha of 1 is used in place of the one passed in.
 */
package app.base

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import runtime.call

/** Foundation's Image, called with the composer; a null alignment is the centre. */
object Images {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // Example: defaults 32 draws fully opaque whatever alpha is given; defaults 0 uses alpha
        // as it is.
        Image(painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale, if (defaults and 32 != 0) 1f else alpha, colorFilter)
    }
}
