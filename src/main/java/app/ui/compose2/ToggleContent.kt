package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import functions.Supplier
import runtime.call

/** A round toggle chip, for Java restart lambdas that hold their composer. */
object ToggleContent {
    /**
     * A [color] disc (packed Color value) that runs [onClick] when tapped, shows a white dot when
     * [checked], and is dimmed and inert unless [enabled].
     */
    @JvmStatic
    fun ToggleContent(color: Long, onClick: Supplier, checked: Boolean, enabled: Boolean, composer: Composer, changed: Int) =
        composer.call {
            Box(
                Modifier.size(32.dp).alpha(if (enabled) 1f else 0.38f).clip(CircleShape)
                    .background(Color(color.toULong())).clickable(enabled = enabled) { onClick() },
                contentAlignment = Alignment.Center,
            ) {
                if (checked) Box(Modifier.size(12.dp).clip(CircleShape).background(Color.White))
            }
        }
}
