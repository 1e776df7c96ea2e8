package iconview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.GrokIcon
import app.ui.components.IconSource
import runtime.call

/** The app's icon as compiled callers call it (the composer, change flags and defaults mask last). */
object IconViews {
    /** [icon] drawn by GrokIcon; a parameter is taken only when its bit in [defaults] is clear. */
    @JvmStatic
    fun Icon(icon: IconSource, contentDescription: String?, modifier: Modifier?, tint: Long, mirrorInRtl: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            GrokIcon(
                icon,
                contentDescription,
                if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 8 == 0) Color(tint.toULong()) else Color.Unspecified,
                if (defaults and 16 == 0) mirrorInRtl else icon.autoMirrored,
            )
        }
}
