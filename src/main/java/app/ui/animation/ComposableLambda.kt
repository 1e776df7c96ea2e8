/*
 * Adapts one stored composable body, content, into a two-argument function whose behavior depends
 * on kind. Kind 0 calls content for a color holder and re-reads its value through the composer.
 * Kinds 1 to 4 emit a box layout node with content as its child. Kind 5 and every other kind run
 * content unless the composer can skip. Each branch casts the first argument to Composer, and all
 * branches except kind 0 read the second as the changed-flags number.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ColorReader
import graphics.ColorUtils
import app.ui.Alignments
import app.node.NodeSetters as ComposeNodeCompanion
import app.common.ComposerUtils as ComposeNodeReconciler
import app.composition.CompositionHelpers as CompositeKeys
import app.util.AppUtils as ModifierMaterializer
import app.util.AppUtils

class ComposableLambda(private val kind: Int, private val content: Function2<Composer, Int, Any?>?) : Function2<Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?): Any {
        when (kind) {
            0 -> {
                var composer = o1 as Composer
                composer.startReplaceGroup(-476681583)
                // Content is called inside the replace group, so its remembered slots belong to
                // that group. The cast fails if content returns anything other than ColorUtils.
                val rememberedColor = content!!.invoke(composer, 0) as ColorUtils
                val color = ColorReader.read(rememberedColor.value, composer)
                composer.endReplaceGroup()
                return ColorUtils(color)
            }
            1, 2, 3, 4 -> {
                var composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Example: changed = 2 gives parametersChanged = false and a force bit of 0, which
                // lets shouldExecute choose to skip. With changed = 3, both values are true, so
                // the body runs.
                val parametersChanged = (changed and 3) != 2
                if (composer.shouldExecute(parametersChanged, changed and 1)) {
                    // Emits a box layout node that hosts the content.
                    val modifier = Modifier
                    val measurePolicy = AppUtils.boxMeasurePolicy(Alignments.DEFAULT, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeNodeCompanion.constructor
                    // The node must be started before it is created or reused. All setters and the
                    // child content must run before endNode so that the children attach to this
                    // node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeReconciler.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposeNodeReconciler.set(composer, localMap, ComposeNodeCompanion.setCompositionLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    // The key hash is stored only on insertion or when it differs from the
                    // remembered value, so an unchanged hash is not stored again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.store(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeReconciler.set(composer, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                var composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content!!.invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                var composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the other branches, this one tolerates a null content and emits
                    // nothing for it.
                    content?.invoke(composer, 0)
                }
                return Unit
            }
        }
    }
}
