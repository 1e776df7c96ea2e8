/*
 * Checks that running ViewTouchDispatcher for a holder against an owner takes the holder back out
 * of the owner's views handler. Afterwards the handler has no children and neither lookup map has
 * an entry. The holder has also lost its own child, and its accessibility setting has gone from NO
 * back to AUTO.
 */
package app.focus

import org.robolectric.RuntimeEnvironment
import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ComposeHostView
import platform.ViewsHandler
import viewinterop.HostedViewHolder

@RunWith(RobolectricTestRunner::class)
class ViewTouchDispatcherTest {
    @Test
    fun detachRemovesTheHolderFromItsOwner() {
        val context: Context = RuntimeEnvironment.getApplication()
        val handler = ViewsHandler(context)
        val holder = HostedViewHolder(context).apply { addView(View(context)); importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO }
        handler.addView(holder)
        // Both directions of the mapping are filled, so the assertion below shows that each one is
        // cleared and not just one.
        handler.holderToLayoutNode[holder] = "node"
        handler.layoutNodeToHolder["node"] = holder
        // The owner exposes nothing but the handler that holds the view.
        val owner = object : ComposeHostView {
            override val androidViewsHandler = handler
        }
        ViewTouchDispatcher(holder, 1).invoke(owner)
        assertEquals(0, handler.childCount)
        assertTrue(handler.holderToLayoutNode.isEmpty() && handler.layoutNodeToHolder.isEmpty())
        assertEquals(0, holder.childCount)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, holder.importantForAccessibility)
    }
}
