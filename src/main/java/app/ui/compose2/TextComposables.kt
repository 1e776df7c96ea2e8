package app.ui.compose2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import runtime.call

/** Material3 pieces called with the composer. */
object TextComposables {
    /** Material3's Icon: [painter] tinted with the packed colour [tint], described by [label]. */
    @JvmStatic
    fun icon(painter: Painter, label: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Icon(painter, label, modifier, Color(tint.toULong())) }
}
