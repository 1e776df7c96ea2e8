/*
 * Supplies two Compose slot lambdas for a pages screen, chosen by arity: arity 0 draws the app
 * bar's new-task icon button, and any other arity draws the padded pager body. Both follow the
 * composer's skip protocol: they check the changed flags and skip the group when nothing relevant
 * changed and the composer allows it. Callbacks bound to the component are kept in remembered
 * slots inside replace groups, so the same function instance is reused across recompositions until
 * the component instance changes.
 */
package app.pages

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as ComposerBackend
import app.compose.EmptySentinel
import app.compose.RememberSentinel
import app.design.IconButtons
import androidx.compose.foundation.layout.RowScope as AppBarRowScope
import androidx.compose.foundation.layout.PaddingValues as PaddingInsets
import app.keys.KeyLambda
import app.compose.ModifierBuilder
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation as PageScrollAnimation
import com.google.android.gms.internal.measurement.G1_2

class ScaffoldSlotLambda(val component: PagesHost, val arity: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        if (arity != 0) {
            val paddingValues = obj as PaddingInsets
            val composer = obj2 as Composer
            val changed = (obj3 as Number).toInt()
            var k = changed
            if ((changed and 6) == 0) {
                // When the caller has not reported the padding's state, the composer compares it
                // itself, setting 4 if it changed or 2 if it is unchanged.
                k = k or if (composer.changed(paddingValues)) 4 else 2
            }

            // The group is skipped only when the masked flags equal 18; for example, changed = 16
            // with unchanged padding gives k = 18.
            if ((k and 19) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val pgr = component.pages
                val backend = composer as ComposerBackend
                backend.startReplaceGroup(5004770)
                val b = backend.changedInstance(component)
                var cached = backend.rememberedValue()
                val empty: EmptySentinel = RememberSentinel.EMPTY
                // The method reference is rebuilt when the component instance changes or the slot
                // is empty, so the pager never holds a callback bound to an old component.
                if (b || cached === empty) {
                    cached = component::onPageSelected
                    backend.updateRememberedValue(cached)
                }
                backend.endReplaceGroup()
                val onPageSelected = cached as (Int) -> Unit
                val modifier: Modifier = (
                    ModifierBuilder.empty.padding(paddingValues)).fillMaxSize(
                    1.0f
                )
                val scrollAnimation = PageScrollAnimation.Default
                backend.startReplaceGroup(1849434622)
                var keyFactory = backend.rememberedValue()
                // The key lambda does not depend on the component, so it is created once and is
                // never replaced.
                if (keyFactory === empty) {
                    keyFactory = KeyLambda(16)
                    backend.updateRememberedValue(keyFactory)
                }
                val pageKey = keyFactory as (Any?) -> Any?
                backend.endReplaceGroup()
                // The pages value, the selection callback, the modifier, the animation, the key
                // lambda and the shared page content are passed to G1_2.a.
                G1_2.a(
                    pgr,
                    onPageSelected,
                    modifier,
                    scrollAnimation,
                    null,
                    pageKey,
                    PagesComposables.childPageContent,
                    backend,
                    1769472,
                    16
                )
            }
        } else {
            obj as AppBarRowScope
            val composer = obj2 as Composer
            val changed = (obj3 as Number).toInt()
            // The button is composed unless the masked flags equal 16 and the composer is
            // skipping; in that case execution falls through to skipToGroupEnd.
            if ((changed and 17) != 16 || !composer.skipping) {
                val backend = composer as ComposerBackend
                backend.startReplaceGroup(5004770)
                val host = component
                val b = backend.changedInstance(host)
                var cached = backend.rememberedValue()
                // The cached reference follows the same rule as in the pager branch: it is rebuilt
                // on a component change or an empty slot, and otherwise reused.
                if (b || cached === RememberSentinel.EMPTY) {
                    val reference = host::onNewTaskClick
                    backend.updateRememberedValue(reference)
                    cached = reference
                }
                backend.endReplaceGroup()
                IconButtons.iconButton(
                    cached as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    PagesComposables.newTaskButtonContent,
                    backend,
                    0x180000,
                    62
                )
                return Unit
            }

            composer.skipToGroupEnd()
        }
        return Unit
    }
}
