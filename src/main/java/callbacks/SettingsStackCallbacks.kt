package callbacks

/** What the settings stack reports to whoever opened it. */
interface SettingsStackCallbacks {
    /** Back was pressed on the root screen: the settings are to be closed. */
    fun onFinished()

    /** The root screen asked for the upgrade from [source] (the stack's value handler). */
    fun onUpgradeRequested(source: String)
}
