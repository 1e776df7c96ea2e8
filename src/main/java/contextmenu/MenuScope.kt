package contextmenu

/** The items of a text context menu being built, in order. */
class MenuScope {
    val items: MutableList<MenuItem> = ArrayList()
}

/** One context menu item: what it does, its label and its click. */
class MenuItem(val action: TextMenuAction, val label: String, val onClick: () -> Unit)

/** What a text context menu item does. */
enum class TextMenuAction { Cut, Copy, Paste, SelectAll }
