/*
 * Composes one lazy-list row for item as a full-width column, with a minimum height when top
 * spacing is on. A remembered boolean state is created once and handed, through l1_2, to the
 * column's onVisibilityChanged callback. Each composition reads that state and passes it to d0_2.a
 * as isVisible. Inside the column, the row renders either an attachment view or a text view, then
 * d0_2.a, two animated sections, a badge row, an optional delayed reveal and an optional progress
 * indicator. One more call runs after the column closes. Each remembered value sits in its own
 * replace group, so its slot position stays fixed.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.richtext3

import B2.l1_2
import B2.t1_2
import Pg.d0_2
import androidx.compose.runtime.MutableState as e0_2
import androidx.compose.runtime.Composer
import app.chat2.W_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import app.common.ComposerUtils
import app.composable.ComposableLambdas
import app.composition.CompositionHelpers
import app.node.NodeSetters
import runtime.call

class LazyItemContent(
    val showTopSpacing: Boolean,
    val spacing: Float,
    val item: W_2,
    val showDivider: Boolean,
    val onClick: (Any?) -> Unit,
    val itemState: app.theme.SharedElementScope,
    val itemEnabled: Boolean,
    val headerContent: Function2<*, *, *>,
    val trailingContent: Function2<*, *, *>,
    val expanded: Boolean,
    val label: String,
    val showBadge: Boolean,
    val animated: Boolean,
    val showProgress: Boolean
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        modifiers: Int
    ) {
        // The row is skipped only when the mask has bit 0x10 set and bit 0x01 clear and the
        // composer reports skipping. For example, modifiers 16 with skipping returns early, while
        // 17 always recomposes.
        if ((modifiers and 0x11) == 16) {
            val skippingComposer = composer
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // With showTopSpacing, spacing becomes a dp minimum height; for example, 8f gives
        // minHeight 8.dp. Without it, the plain Modifier adds no constraint.
        val baseModifier = if (showTopSpacing) {
            Modifier.sizeIn(minHeight = Dp(spacing))
        } else {
            Modifier
        }

        val composerImpl = composer
        val empty = Composer.Empty

        composerImpl.startReplaceGroup(1849434622)
        var cachedVisibility = composerImpl.rememberedValue()
        // This state has no keys, so it is created with false on first composition and then
        // survives every recomposition of the row.
        if (cachedVisibility === empty) {
            cachedVisibility = mutableStateOf(false)
            composerImpl.updateRememberedValue(cachedVisibility)
        }
        val visibilityState = cachedVisibility as e0_2<Boolean>
        composerImpl.endReplaceGroup()

        val combinedModifier = baseModifier.fillMaxWidth(1.0f)
        composerImpl.startReplaceGroup(5004770)
        var cachedCallback = composerImpl.rememberedValue()
        // This slot is also remembered without keys, so it is built once around the same
        // remembered state and never rebuilt when the row's parameters change.
        if (cachedCallback === empty) {
            cachedCallback = l1_2(visibilityState, 18)
            composerImpl.updateRememberedValue(cachedCallback)
        }
        val layoutCallback = cachedCallback as (Boolean) -> Unit
        composerImpl.endReplaceGroup()
        val animatedModifier = combinedModifier.onVisibilityChanged(callback = layoutCallback)

        // Emits the column node and applies its measure policy, composition locals and modifier
        val measurePolicy = composerImpl.call { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materializedModifier = composerImpl.materialize(animatedModifier)
        val nodeFactory = NodeSetters.create
        // Reusable node emission: a new node is created only while inserting, and otherwise the
        // existing node in the slot table is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUtils.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        ComposerUtils.set(composerImpl, localMap, NodeSetters.setLocalMap)
        val setCompositeKeyHash = NodeSetters.setKeyHash
        // The key hash is written on insert, or when the value in the slot differs from the
        // current compoundKeyHash, which avoids a redundant setter call on ordinary
        // recompositions.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            CompositionHelpers.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerUtils.set(composerImpl, materializedModifier, NodeSetters.setModifier)

        // A non-null item.f selects the attachment view; otherwise the row uses the text fields of
        // item.b. The two branches use different group keys, so switching between them never
        // reuses the other branch's remembered callbacks.
        if (item.f != null) {
            composerImpl.startReplaceGroup(-1739091987)
            composerImpl.startReplaceGroup(-1633490746)
            // The open callback captures both onClick and item, so a change to either one replaces
            // the cached lambda.
            val changed = composerImpl.changed(onClick) or composerImpl.changed(item)
            var cachedOpen = composerImpl.rememberedValue()
            if (changed || cachedOpen === empty) {
                cachedOpen = r.s_2(onClick, item, 0)
                composerImpl.updateRememberedValue(cachedOpen)
            }
            val onOpen = cachedOpen as () -> Unit
            composerImpl.endReplaceGroup()
            s.b_2.g(item.f, onOpen, null, composerImpl, 0)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1738886395)
            val content = item.b
            val text = content.c
            composerImpl.startReplaceGroup(5004770)
            val itemChanged = composerImpl.changed(item)
            var cachedRetry = composerImpl.rememberedValue()
            // Keyed on item alone, so a new item rebuilds the retry callback, while a new onClick
            // does not.
            if (itemChanged || cachedRetry === empty) {
                cachedRetry = r.t_2(item, 0)
                composerImpl.updateRememberedValue(cachedRetry)
            }
            val onRetry = cachedRetry as () -> Unit
            composerImpl.endReplaceGroup()
            t.d_2.f(itemState, text, content.e, content.d, onRetry, onClick, showTopSpacing, null, composerImpl, 0)
            composerImpl.endReplaceGroup()
        }

        // Reading the state value during composition subscribes this row to it, so any later write
        // to the state recomposes the row with the new value.
        val isVisible = visibilityState.value
        composerImpl.startReplaceGroup(5004770)
        val itemChanged = composerImpl.changed(item)
        var cachedStyle = composerImpl.rememberedValue()
        if (itemChanged || cachedStyle === empty) {
            // This uses the same builder and arguments as onRetry but a separate remembered slot,
            // which gives d0_2.a its own instance.
            cachedStyle = r.t_2(item, 0)
            composerImpl.updateRememberedValue(cachedStyle)
        }
        val style = cachedStyle as () -> Unit
        composerImpl.endReplaceGroup()
        d0_2.a(
            itemState,
            item,
            style,
            itemEnabled,
            showTopSpacing,
            spacing,
            item.g,
            showDivider,
            onClick,
            headerContent,
            trailingContent,
            expanded,
            isVisible,
            composerImpl,
            6,
            0
        )

        // The notes section animates in when item.d or item.e is non-null and animates out only
        // when both are null.
        val hasNotes = item.d != null || item.e != null
        val notes = ComposableLambdas.composableLambda(-527930437, t1_2(item, showTopSpacing, onClick, 4), composerImpl)
        composerImpl.call { AnimatedVisibility(hasNotes) { notes(this, currentComposer, 0) } }

        // The last flag is true only when showBadge and item.h are both true.
        s.b_2.a(item, onClick, label, showTopSpacing, showBadge && item.h, composerImpl, 6)

        val notesLabel = item.c
        val notice = ComposableLambdas.composableLambda(-2089393052, Ac.i_2(25, item, onClick), composerImpl)
        // The notice needs a non-null item.c with a non-null q, and showTopSpacing as well; a null
        // item.c hides it through the safe call.
        composerImpl.call { AnimatedVisibility(notesLabel?.q != null && showTopSpacing) { notice(this, currentComposer, 0) } }

        // The outer group wraps the conditional so that slots after it stay aligned whether or not
        // the branch ran.
        composerImpl.startReplaceGroup(-1580017263)
        if (animated && showTopSpacing) {
            composerImpl.startReplaceGroup(1849434622)
            var cachedShown = composerImpl.rememberedValue()
            // The shown state starts false each time the branch enters composition, so the content
            // is first composed hidden and animates in later.
            if (cachedShown === empty) {
                cachedShown = mutableStateOf(false)
                composerImpl.updateRememberedValue(cachedShown)
            }
            val shownState = cachedShown as e0_2<Boolean>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(5004770)
            var cachedReveal = composerImpl.rememberedValue()
            // The coroutine is remembered without keys and holds shownState. After 100 ms it sets
            // the state to true.
            if (cachedReveal === empty) {
                cachedReveal = VisibilityDelayCoroutine(shownState)
                composerImpl.updateRememberedValue(cachedReveal)
            }
            val reveal = cachedReveal as suspend (kotlinx.coroutines.CoroutineScope) -> Unit
            composerImpl.endReplaceGroup()
            // Shows the content once the delayed effect has flipped the state
            composerImpl.call { LaunchedEffect(Unit) { reveal(this) } }
            composerImpl.call { AnimatedVisibility(shownState.value) { r.e_2.a(this, currentComposer, 0) } }
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-1580001931)
        if (showProgress) {
            // The progress indicator has its own group, so toggling showProgress does not disturb
            // the slots around it.
            l8.j_2.s(composerImpl, 0)
        }
        composerImpl.endReplaceGroup()
        // endNode closes the column, so the next call is emitted as the column's sibling rather
        // than its child.
        composerImpl.endNode()

        // When item.c is null, 0 is passed in place of o_3.
        a.a_2.n(notesLabel?.o_3 ?: 0, 0, composerImpl, showDivider)
    }
}
