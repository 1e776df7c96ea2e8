/*
 * Composable lambda whose `switch` chooses the body. Cases 0 and 1 take the same path: they hand
 * `color`, and `content` cast to a composable, to ContentHelper.provideColor. Any other value
 * treats `content` as a Modifier and `color` as a packed size. The sentinel value renders
 * BoxContent directly with that modifier. Other values apply both halves of the size as minimum
 * width and height and then emit a layout node around BoxContent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.unit.dp
import app.callbacks.BoxContent
import app.common.ComposerUtils
import app.compose.box.BoxPolicies
import app.composition.CompositionHelpers as KeyHashUpdater
import app.node.NodeSetters as ComposeNodeFactories
import app.compose.ui.AlignmentConstants
import app.compose.unit.DpSizeHelper
import app.util.AppUtils

class ColoredContentLambda(
    @JvmField val color: Long,
    @JvmField val content: Any,
    @JvmField val `switch`: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (`switch`) {
            0 -> {
                // Bit 0 of `changed`, and whether its low two bits differ from 2, decide whether
                // the body runs. When shouldExecute refuses, skipToGroupEnd keeps the output from
                // the previous composition.
                val i = changed and 1
                if (composer.shouldExecute(i, changed and 3 != 2)) {
                    ContentHelper.provideColor(
                        color,
                        content as Function2<Composer, Int, Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val i = changed and 1
                if (composer.shouldExecute(i, changed and 3 != 2)) {
                    ContentHelper.provideColor(
                        color,
                        content as Function2<Composer, Int, Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val i = changed and 1
                if (composer.shouldExecute(i, changed and 3 != 2)) {
                    // Both packed float halves are NaN: no offset is set
                    if (color == 9205357640488583168L) {
                        // Each branch opens a replace group with its own key, so moving between
                        // the sentinel case and a real size replaces the group's contents instead
                        // of reusing them.
                        composer.startReplaceGroup(-1243644858)
                        BoxContent.render(content as Modifier, composer, 0, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1244013944)
                        val l = color
                        // DpSizeHelper splits the packed value into horizontal and vertical parts,
                        // which sizeIn uses as the minimum width and height.
                        val modifier = (content as Modifier).sizeIn(DpSizeHelper.horizontal(l).dp, DpSizeHelper.vertical(l).dp)
                        val boxMeasurePolicy = BoxPolicies.measurePolicy(AlignmentConstants.offsetAlignment, false)
                        val n = composer.compoundKeyHash.hashCode()
                        val aVar = composer.currentCompositionLocalMap
                        val modifier2 = AppUtils.materialize(composer, modifier)
                        val aVar2 = ComposeNodeFactories.create
                        // The order is required. The node is started, then created on insertion or
                        // reused otherwise, then its properties are set. Children are emitted only
                        // after that, and end(true) closes the node.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(aVar2)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.set(composer, boxMeasurePolicy, ComposeNodeFactories.setMeasurePolicy)
                        ComposerUtils.set(composer, aVar, ComposeNodeFactories.setLocalMap)
                        val h = ComposeNodeFactories.setKeyHash
                        // The key hash is written only while inserting, or when the remembered
                        // value no longer equals n.
                        if (composer.inserting || composer.rememberedValue() != n) {
                            KeyHashUpdater.update(n, composer, n, h)
                        }
                        ComposerUtils.set(composer, modifier2, ComposeNodeFactories.setModifier)
                        BoxContent.render(null, composer, 0, 1)
                        composer.end(true)
                        // Closes the replace group opened above, after end(true) has already
                        // closed the node inside it.
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
