package app.adapters

/** A menu: the entry opened last. */
class MenuModel {
    @JvmField var opened: MenuEntry? = null

    fun open(entry: MenuEntry) {
        opened = entry
    }
}
