package app.adapters

/** A menu: its entries and the one opened last. */
class MenuModel(@JvmField val entries: List<MenuEntry>) {
    @JvmField var opened: MenuEntry? = null

    fun open(entry: MenuEntry) {
        opened = entry
    }
}
