/*
 * Wraps a composable lambda as a three-argument function whose behaviour depends on kind and which
 * always returns Unit. Kind 0 forwards the padding with computed change flags. Any other kind
 * ignores the scope and invokes content with the composer and flags 0.
 */
package app.ui.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda as d_2
import androidx.compose.animation.AnimatedVisibilityScope as D_2
import androidx.compose.foundation.layout.PaddingValues as o0

class AnimatedContentLambda(
    @JvmField val content: d_2,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> (p1 as o0).let { innerPadding ->
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // Compose change flags: record whether the padding changed when the caller did not
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(innerPadding)) 4 else 2
                }
                // 0x13 masks bits 1, 2 and 16, so skipping needs bits 2 and 16 set and bit 1
                // clear. For example, flags 16 with unchanged padding become 18 and skip when the
                // composer is skipping, while flags 0 become 2 and still invoke content.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Masking with 14 passes on only bits 2, 4 and 8.
                    content.invoke(innerPadding, composer, flags and 14)
                }
            }
            else -> (p1 as D_2).let { visibilityScope ->
                val composer = p2 as Composer
                content.invoke(composer, 0)
            }
        }
        return Unit
    }
}
