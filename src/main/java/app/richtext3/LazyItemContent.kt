package app.richtext3

import B2.l1_2
import B2.t1_2
import Pg.d0_2
import W2.e0_2
import androidx.compose.runtime.Composer
import app.chat2.W_2

/**
 * Lazy-list item body: one column holding the main row, optional note sections, an optional
 * delayed reveal and an optional progress indicator.
 */
class LazyItemContent(
    val showTopSpacing: Boolean,
    val spacing: Float,
    val item: W_2,
    val showDivider: Boolean,
    val onClick: (Any?) -> Unit,
    val itemState: pc.s_2,
    val itemEnabled: Boolean,
    val headerContent: Function2<*, *, *>,
    val trailingContent: Function2<*, *, *>,
    val expanded: Boolean,
    val label: String,
    val showBadge: Boolean,
    val animated: Boolean,
    val showProgress: Boolean
) : Function3<androidx.compose.foundation.lazy.a_2, Composer, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.a_2,
        composer: Composer,
        modifiers: Int
    ) {
        // Nothing changed and the composer can skip, so the previous output is kept.
        if ((modifiers and 0x11) == 16) {
            val skippingComposer = composer as W2.s_2
            if (skippingComposer.z()) {
                skippingComposer.Q()
                return
            }
        }
        // The spacing value is applied to the base modifier only when showTopSpacing is true.
        val baseModifier = if (showTopSpacing) {
            androidx.compose.foundation.layout.d_2.o(i3.o_2.x, 0.0f, spacing, 0.0f, 0.0f, 13)
        } else {
            i3.o_2.x
        }

        val composerImpl = composer as W2.s_2
        val empty = W2.n_2.a

        composerImpl.W(1849434622)
        var cachedVisibility = composerImpl.K()
        // Created once per slot with the value false. It has no key, so it keeps its value when a
        // different item is bound here.
        if (cachedVisibility === empty) {
            cachedVisibility = W2.z_2.u(false)
            composerImpl.h0(cachedVisibility)
        }
        val visibilityState = cachedVisibility as e0_2
        composerImpl.p(false)

        val combinedModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
        composerImpl.W(5004770)
        var cachedCallback = composerImpl.K()
        // Built once around visibilityState and never rebuilt, even when the item changes.
        if (cachedCallback === empty) {
            cachedCallback = l1_2(visibilityState, 18)
            composerImpl.h0(cachedCallback)
        }
        val layoutCallback = cachedCallback as Function1<*, *>
        composerImpl.p(false)
        val animatedModifier = androidx.compose.ui.layout.b_2.c(combinedModifier, layoutCallback, 5)

        // Emits the column node and applies its measure policy, composition locals and modifier
        val measurePolicy = r2.y_2.a(r2.n_2.c, i3.c_2.E0, composerImpl, 0)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = ha.b_2.C(composerImpl, animatedModifier)
        val nodeFactory = H3.j_2.b
        composerImpl.a0()
        // While inserting, a new node is created. Otherwise the existing node is reused.
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        W2.z_2.B(composerImpl, measurePolicy, H3.j_2.f)
        W2.z_2.B(composerImpl, localMap, H3.j_2.e)
        val setCompositeKeyHash = H3.j_2.g
        // The key hash is written only on insert or when the stored value differs.
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            E.j_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        W2.z_2.B(composerImpl, materializedModifier, H3.j_2.d)

        // Each branch has its own group key, so switching between the two content kinds does not
        // mix their slots.
        if (item.f != null) {
            composerImpl.W(-1739091987)
            composerImpl.W(-1633490746)
            // onOpen is rebuilt when either onClick or item changes.
            val changed = composerImpl.f(onClick) or composerImpl.h(item)
            var cachedOpen = composerImpl.K()
            if (changed || cachedOpen === empty) {
                cachedOpen = r.s_2(onClick, item, 0)
                composerImpl.h0(cachedOpen)
            }
            val onOpen = cachedOpen as () -> Unit
            composerImpl.p(false)
            s.b_2.g(item.f, onOpen, null, composerImpl, 0)
            composerImpl.p(false)
        } else {
            composerImpl.W(-1738886395)
            val content = item.b
            val text = content.c
            composerImpl.W(5004770)
            val itemChanged = composerImpl.h(item)
            var cachedRetry = composerImpl.K()
            if (itemChanged || cachedRetry === empty) {
                cachedRetry = r.t_2(item, 0)
                composerImpl.h0(cachedRetry)
            }
            val onRetry = cachedRetry as () -> Unit
            composerImpl.p(false)
            t.d_2.f(itemState, text, content.e, content.d, onRetry, onClick, showTopSpacing, null, composerImpl, 0)
            composerImpl.p(false)
        }

        // Reading the state here makes the main row recompose when visibility flips.
        val isVisible = visibilityState.value as Boolean
        composerImpl.W(5004770)
        val itemChanged = composerImpl.h(item)
        var cachedStyle = composerImpl.K()
        if (itemChanged || cachedStyle === empty) {
            // Same constructor as onRetry, but kept in its own slot.
            cachedStyle = r.t_2(item, 0)
            composerImpl.h0(cachedStyle)
        }
        val style = cachedStyle as () -> Unit
        composerImpl.p(false)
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

        // The notes section shows when either d or e is non-null.
        val hasNotes = item.d != null || item.e != null
        q5.a_2.e(
            hasNotes, null, null, null, null,
            e3.e_2.d(-527930437, t1_2(item, showTopSpacing, onClick, 4), composerImpl),
            composerImpl, 1572870, 30
        )

        s.b_2.a(item, onClick, label, showTopSpacing, showBadge && item.h, composerImpl, 6)

        val notesLabel = item.c
        // A null notesLabel or a false showTopSpacing hides this section.
        q5.a_2.e(
            notesLabel?.q != null && showTopSpacing, null, null, null, null,
            e3.e_2.d(-2089393052, Ac.i_2(25, item, onClick), composerImpl),
            composerImpl, 1572870, 30
        )

        composerImpl.W(-1580017263)
        // Both the state and the effect are created once. The effect is keyed on Unit, so it
        // starts once while this group stays in composition.
        if (animated && showTopSpacing) {
            composerImpl.W(1849434622)
            var cachedShown = composerImpl.K()
            if (cachedShown === empty) {
                cachedShown = W2.z_2.u(false)
                composerImpl.h0(cachedShown)
            }
            val shownState = cachedShown as e0_2
            var cachedReveal = E.j_2.k(5004770, composerImpl, false)
            if (cachedReveal === empty) {
                cachedReveal = VisibilityDelayCoroutine(shownState)
                composerImpl.h0(cachedReveal)
            }
            val reveal = cachedReveal as suspend (app.context.A_2) -> Unit
            composerImpl.p(false)
            // Shows the content once the delayed effect has flipped the state
            W2.z_2.f(composerImpl, Unit, reveal)
            q5.a_2.e(shownState.value as Boolean, null, null, null, null, r.e_2.a, composerImpl, 1572870, 30)
        }
        composerImpl.p(false)

        composerImpl.W(-1580001931)
        if (showProgress) {
            l8.j_2.s(composerImpl, 0)
        }
        composerImpl.p(false)
        // Closes the column node. The call below runs outside it.
        composerImpl.p(true)

        // A null notesLabel passes 0.
        a.a_2.n(notesLabel?.o_3 ?: 0, 0, composerImpl, showDivider)
    }
}
