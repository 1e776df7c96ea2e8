package app.adapters

/** A menu shown in a cascading popup. */
class PopupMenuInfo(@JvmField val menu: MenuModel) {
    @JvmField var dismissed: Boolean = false
}
