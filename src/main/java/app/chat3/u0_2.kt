package app.chat3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import runtime.call

/** Compose helpers that composer-holding code calls: a string resource, a clip. */
object u0_2 {
    /** The string of resource [id]. */
    @JvmStatic
    fun M(composer: Composer, id: Int): String = composer.call { stringResource(id) }

    /** [modifier] clipped to [shape]. */
    @JvmStatic
    fun s(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
