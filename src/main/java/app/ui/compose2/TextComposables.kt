package app.ui.compose2

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import runtime.call

/** Material3 pieces called with the composer. */
object TextComposables {
    /** Material3's Icon: [painter] tinted with the packed colour [tint], described by [label]. */
    @JvmStatic
    fun icon(painter: Painter, label: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Icon(painter, label, modifier, Color(tint.toULong())) }

    /**
     * Material3's Icon of [imageVector], described by [label]; the packed colour [tint] is taken only
     * when bit 3 of [defaults] is clear (else the content colour, Icon's default).
     */
    @JvmStatic
    fun icon(imageVector: ImageVector, label: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Icon(imageVector, label, modifier, if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current) }
}
