package app.adapters

/** Hears the pointer leave (e) and enter (o) a menu entry. */
interface MenuHoverListener {
    fun e(menu: MenuModel, item: MenuEntry)

    fun o(menu: MenuModel, item: MenuEntry)
}
