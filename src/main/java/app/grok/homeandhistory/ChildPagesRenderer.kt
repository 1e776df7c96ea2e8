/*
 * Renders one page of the home and history pager by casting its untyped arguments to a pager
 * receiver, page index, Child, Composer and flags. A History child is drawn by
 * ConversationScaffoldContent and a Home child by ImageFeedContentHost. Both fill the page and
 * share the childRenderer scope. Each branch wraps its call in its own replaceable group with a
 * distinct key. Any other child ends in a throw.
 */
package app.grok.homeandhistory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope as ChildPagesReceiver
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.SharedElementScope
import kotlin.Function5 as ComposableFunction5

internal class ChildPagesRenderer(
    private val childRenderer: SharedElementScope
) : ComposableFunction5<Any?, Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?
    ) {
        val p1 = p1 as ChildPagesReceiver
        val p2 = p2 as Int
        val p3 = p3 as Child
        val p4 = p4 as Composer
        val p5 = p5 as Int
        if (p3 is Child.History) {
            p4.startReplaceableGroup(86461204)
            val instance = p3.historyChild

            ConversationScaffoldContent(
                host = this.childRenderer,
                content = instance,
                modifier = Modifier.fillMaxSize(1.0f),
                composer = p4,
                size = 384
            )
            // The group must be closed before the early return, or the Composer's group nesting
            // would be left open.
            p4.endReplaceableGroup()
            return
        }
        if (p3 !is Child.Home) {
            // Only History and Home are drawn. A child of any other type throws before any group
            // is opened.
            throw retrieveString(86458772, p4, false)
        }
        p4.startReplaceableGroup(86468027)
        // Home's dorvoTra value becomes the active argument of the image feed host.
        val instance = p3.dorvoTra

        ImageFeedContentHost(
            host = this.childRenderer,
            active = instance,
            modifier = Modifier.fillMaxSize(1.0f),
            composer = p4,
            size = 384
        )
        p4.endReplaceableGroup()
    }
}
