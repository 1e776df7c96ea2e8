package menu

/** The menu's default entries, loaded once. */
object MenuDefaults {
    @Volatile private var loaded: MenuModel? = null

    @JvmStatic
    fun load(): MenuModel = loaded ?: MenuModel.Empty.also { loaded = it }
}
