/*
 * Serves two roles chosen by kind: kind 0 routes a MotionEvent into the hosted view, and any other
 * kind detaches that view from its Compose host owner.
 */
package app.focus

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.functions.Function1
import node.NodeOwner
import platform.ComposeHostView
import viewinterop.HostedViewHolder

class ViewTouchDispatcher(
    val view: HostedViewHolder, val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> when ((p1 as MotionEvent).actionMasked) {
                // Touch and pointer actions go to dispatchTouchEvent; other actions, such as hover
                // or scroll, go to dispatchGenericMotionEvent.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> view.dispatchTouchEvent(
                    p1
                )

                else -> view.dispatchGenericMotionEvent(p1)
            }
            else -> {
                // If the owner is not a ComposeHostView or has no views handler, unlinking is
                // skipped, but the view's children are still removed.
                val androidViewHolder = (p1 as NodeOwner) as? ComposeHostView
                val androidViewsHandler = androidViewHolder?.androidViewsHandler
                androidViewsHandler?.let {
                    val view = view
                    it.removeViewInLayout(view)
                    // Clears both mappings: the node removed from holderToLayoutNode is the key
                    // then dropped from layoutNodeToHolder.
                    it.layoutNodeToHolder.remove(it.holderToLayoutNode.remove(view))
                    view.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }
                view.removeAllViewsInLayout()
                Unit
            }
        }
    }
}
