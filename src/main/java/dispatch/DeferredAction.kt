package dispatch

import app.adapters.CallbackAdapter
import app.adapters.MenuEntry
import app.adapters.MenuModel
import app.adapters.PopupMenuInfo

/**
 * A delayed menu action ([kind] 9): the hovered [item] of [menu] is opened unless the pointer moved
 * on; [next] is the menu shown after it, which is closed first.
 */
class DeferredAction(
    private val owner: CallbackAdapter,
    private val next: PopupMenuInfo?,
    private val item: MenuEntry,
    private val menu: MenuModel,
    private val kind: Int,
    private val flag: Boolean,
) : Runnable {
    override fun run() {
        if (kind != 9) return
        next?.let { it.dismissed = true }
        menu.open(item)
    }
}
