package app.adapters

/** One entry of a menu. */
class MenuEntry(@JvmField val title: CharSequence, @JvmField val submenu: MenuModel? = null)
