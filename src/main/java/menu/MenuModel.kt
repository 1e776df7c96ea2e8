package menu

/** The entries a menu shows. */
data class MenuModel(val entries: Set<String>) {
    companion object {
        @JvmField val Empty = MenuModel(emptySet())
    }
}
