/*
 * Draws the start-speaking icon as content whose receiver is an AnimatedVisibilityScope. It shows
 * a 48 dp icon with 4 dp padding, centred horizontally, and passes it to AppUtils.TintedIcon with
 * no label and tint 0L.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.voice

import ai.x.grok.R
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.AppUtils
import app.icons.IconResource

public class StartSpeakingIconContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, index: Int) {
        val resource = IconResource(R.drawable.ic_start_speaking, isLocal = false)
        // Padding is applied before size, so the 48 dp icon sits inside a 4 dp margin and takes 56
        // dp in total.
        val modifier = Modifier.padding(4.dp).size(48.dp)
        AppUtils.TintedIcon(
            icon = resource,
            label = null,
            modifier = with(ColumnScopeInstance) { modifier.align(Alignment.CenterHorizontally) },
            tint = 0L,
            enabled = false,
            composer = composer,
            changed = 48,
            changed2 = 24
        )
    }
}
