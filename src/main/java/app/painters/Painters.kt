package app.painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import runtime.call

/** Drawable resources read in a composition. */
object Painters {
    /** The painter of drawable [id]; [changed] is the caller's flag word. */
    @JvmStatic
    fun load(id: Int, composer: Composer, changed: Int): Painter = composer.call { painterResource(id) }

    /** The same as [load], under the name other callers use. */
    @JvmStatic
    fun painter(id: Int, composer: Composer, changed: Int): Painter = load(id, composer, changed)
}
