/*
 * Renders one pager page by casting its five untyped arguments and passing the TaskOverlay, a
 * fill-max-size modifier and the composer to h_2.j.
 */
package app.pages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope as PagesScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import task.overlay.TaskOverlay

object ChildPagesLambda : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?, obj5: Any?): Any? {
        obj as PagesScope
        (obj2 as Number).toInt()
        val component = obj3 as TaskOverlay
        val composer = obj4 as Composer
        val changed = (obj5 as Number).toInt()
        // The flags passed on are derived from the caller's changed value; for example, changed =
        // 256 gives 256 shr 6 = 4, 4 and 14 = 4, and 4 or 48 = 52.
        com.google.android.gms.internal.play_billing.h_2.j(
            component,
            Modifier.fillMaxSize(1.0f),
            composer,
            ((changed shr 6) and 14) or 48,
            0
        )
        return Unit
    }
}
