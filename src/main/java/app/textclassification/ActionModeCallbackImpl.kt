package app.textclassification

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import positioning.GlyphMetrics
import kotlin.math.roundToInt

/**
 * The floating action mode of a text selection: its menu filled by [populator], placed over the
 * selection's bounds; closing it completes the populator's dismissal.
 */
class ActionModeCallbackImpl(private val populator: MenuPopulator) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = populator.populateMenu(menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = populator.populateMenu(menu)

    // The items handle their own clicks.
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        populator.trigger.dismissal.complete(Unit)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        val bounds = (populator.positionerProvider.invoke() as GlyphMetrics).rect
        outRect.set(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt())
    }
}
