/*
 * Composable content lambda that takes a modifier and emits one layout node. It chains the
 * modifier with a remembered LayerBlock built from `color`, uses a box measure policy with
 * boxAlignment, and fills the node through ContentHelper.provideColorAndStyle with `shape`,
 * `theme` and `content`.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposerEmpty
import app.compose.ComposerUtils
import app.compose.RuntimeComposer
import app.compose.box.BoxPolicies
import app.compose.hash.KeyHashUpdater
import app.compose.node.ComposeNodeFactories
import app.compose.style.ContentStyle
import app.compose.ui.AlignmentConstants
import app.motion.MotionLayerState
import app.util.AppUtils

class SurfaceContentLambda(
    @JvmField val color: MotionLayerState,
    @JvmField val shape: Long,
    @JvmField val theme: ContentStyle,
    @JvmField val content: Function2<Composer, Int, Unit>
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var i = changed
        if (changed and 6 == 0) {
            // When bits 1–2 of `changed` carry no information about the modifier, the composer is
            // asked directly: 4 marks it changed and 2 marks it the same.
            i = changed or if ((composer as RuntimeComposer).changed(modifier)) 4 else 2
        }
        composer as RuntimeComposer
        // For example, changed = 16 with an unchanged modifier gives i = 18, which masked with
        // 0x13 is 18, so skipping is allowed. changed = 0 gives 2, so the body always runs.
        if (composer.shouldExecute(i and 1, (i and 0x13) != 18)) {
            val c = color as Any
            val f = composer.changed(c)
            var K = composer.rememberedValue()
            // LayerBlock is rebuilt only when `color` changed or nothing is remembered yet.
            // Otherwise the same instance is reused across recompositions.
            if (f || K == ComposerEmpty.EMPTY) {
                K = LayerBlock(color, 0)
                composer.updateRememberedValue(K)
            }
            val modifier2 = androidx.compose.ui.graphics.a_2.a(modifier, K as Function1<*, *>)
            val rowMeasurePolicy = BoxPolicies.measurePolicy(AlignmentConstants.boxAlignment, false)
            val n = composer.compoundKeyHash.hashCode()
            val aVar = composer.currentCompositionLocalMap()
            val modifier3 = AppUtils.materialize(composer, modifier2)
            val aVar2 = ComposeNodeFactories.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(aVar2)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(composer, rowMeasurePolicy, ComposeNodeFactories.setMeasurePolicy)
            ComposerUtils.set(composer, aVar, ComposeNodeFactories.setLocalMap)
            val h = ComposeNodeFactories.setKeyHash
            if (composer.inserting || composer.rememberedValue() != n) {
                KeyHashUpdater.update(n, composer, n, h)
            }
            ComposerUtils.set(composer, modifier3, ComposeNodeFactories.setModifier)
            ContentHelper.provideColorAndStyle(shape, theme, content, composer, 0)
            composer.end(true)
            return
        }
        composer.skipToGroupEnd()
    }
}
