package app.adapters

import android.os.Handler

/** A popup that shows submenus beside their parents: [shownMenus] in order, [handler] for delays. */
class CascadingPopup(@JvmField val handler: Handler) {
    @JvmField val shownMenus: MutableList<Any?> = ArrayList()
}
