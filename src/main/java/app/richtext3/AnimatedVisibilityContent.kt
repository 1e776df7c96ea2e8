/*
 * Renders a message's content from inside an animated-visibility scope by passing message.n,
 * message.m, message.l, the shared content state and the flags to D1_2.j. The action callback is
 * built by k0.d_2 from onDismiss and held in a remembered slot, so the same instance is reused
 * across recompositions.
 */
package app.richtext3

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.D1_2
import androidx.compose.animation.AnimatedVisibilityScope as D_2
import app.chat2.i_2
import app.theme.SharedElementScope as s_2

class AnimatedVisibilityContent(
    val message: i_2,
    val contentState: s_2,
    val enabled: Boolean,
    val onDismiss: (String) -> Unit,
    val showIndicator: Boolean
) : Function3<D_2, Composer, Int, Unit> {

    override fun invoke(
        container: D_2,
        composer: Composer,
        modifiers: Int
    ) {
        val content = message.n
        val composerImpl = composer
        composerImpl.startReplaceGroup(5004770)
        val dismissChanged = composerImpl.changed(onDismiss)
        var cachedAction = composerImpl.rememberedValue()
        // The callback is rebuilt only on first composition, when the slot is still
        // Composer.Empty, or when onDismiss itself changes; otherwise D1_2.j keeps receiving the
        // cached lambda.
        if (dismissChanged || cachedAction === Composer.Empty) {
            cachedAction = k0.d_2(onDismiss, 1)
            composerImpl.updateRememberedValue(cachedAction)
        }
        val onAction = cachedAction as Function2<app.chat2.ImageGenerationData, Int, Unit>
        composerImpl.endReplaceGroup()
        D1_2.j(
            contentState,
            content,
            enabled,
            message.m,
            message.l,
            null,
            onAction,
            showIndicator,
            composerImpl,
            0
        )
    }
}
