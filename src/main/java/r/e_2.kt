package r

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.call

/** Chat row contents shared by every row. */
object e_2 {
    /** What a row reveals when its answer takes long: a thin progress bar. */
    @JvmField
    val a: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = { _, composer, _ ->
        composer.call { LinearProgressIndicator(Modifier.fillMaxWidth().padding(vertical = 4.dp)) }
    }
}
