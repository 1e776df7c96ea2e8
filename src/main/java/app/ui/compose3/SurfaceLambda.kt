/*
 * Composable lambda that emits one layout node starting from EmptyModifier. The modifier is
 * chained with a remembered LayerBlock built from `theme`, and a box measure policy with
 * boxAlignment is applied. The node's children come from ContentHelper.provideColorAndStyle, which
 * receives `shape`, `content` and the composable `color`. The `switch` value only chooses the
 * second LayerBlock argument.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerUtils
import app.compose.RuntimeComposer
import app.compose.box.BoxPolicies
import app.compose.hash.KeyHashUpdater
import app.compose.node.ComposeNodeFactories
import app.compose.style.ContentStyle
import app.compose.ui.AlignmentConstants
import app.compose.ui.EmptyModifier
import app.motion.MotionLayerState
import app.util.AppUtils

class SurfaceLambda(
    @JvmField val theme: MotionLayerState,
    @JvmField val shape: Long,
    @JvmField val content: ContentStyle,
    @JvmField val color: Function2<Composer, Int, Unit>,
    @JvmField val `switch`: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        composer as RuntimeComposer
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val dVar = EmptyModifier.INSTANCE
            val d0Var3 = theme
            val f = composer.changed(d0Var3)
            var K = composer.rememberedValue()
            if (f || K == ComposerEmpty.EMPTY) {
                // switch 0 passes 1 and any other value passes 2. The block is recreated only when
                // `theme` changed or the slot is empty, so a switch value is fixed for the life of
                // the remembered block.
                K = LayerBlock(
                    theme,
                    if (`switch` == 0) 1 else 2
                )
                composer.updateRememberedValue(K)
            }
            val boxMeasurePolicy = BoxPolicies.measurePolicy(AlignmentConstants.boxAlignment, false)
            val n = composer.compoundKeyHash.hashCode()
            val aVar = composer.currentCompositionLocalMap()
            // The remembered block is attached to an empty modifier, so the node receives no
            // modifier from the caller.
            val modifier3 = AppUtils.materialize(composer, androidx.compose.ui.graphics.a_2.a(dVar, K as Function1<*, *>))
            val aVar2 = ComposeNodeFactories.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(aVar2)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(composer, boxMeasurePolicy, ComposeNodeFactories.setMeasurePolicy)
            ComposerUtils.set(composer, aVar, ComposeNodeFactories.setLocalMap)
            val h = ComposeNodeFactories.setKeyHash
            // Same key-hash rule as the node setters above: it is written only on insertion or
            // when the remembered value differs from n.
            if (composer.inserting || composer.rememberedValue() != n) {
                KeyHashUpdater.update(n, composer, n, h)
            }
            ComposerUtils.set(composer, modifier3, ComposeNodeFactories.setModifier)
            ContentHelper.provideColorAndStyle(shape, content, color, composer, 0)
            composer.end(true)
            return
        }
        composer.skipToGroupEnd()
    }
}
