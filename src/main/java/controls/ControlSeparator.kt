package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.call

/** The thin vertical rule between a row's buttons and its end button. */
object ControlSeparator {
    fun Content(composer: Composer, changed: Int) = composer.call {
        Box(Modifier.size(1.dp, 24.dp).background(LocalContentColor.current.copy(alpha = 0.2f)))
    }
}
