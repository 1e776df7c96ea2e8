package app.chat

/** The history tab's root: a stack of History, Settings and Tasks children. */
interface GrokHistoryRootComponent {
    fun onBack()

    fun onLayoutChanged()

    fun onResumed()

    /** A child of the root stack. */
    sealed interface Child
}

/** The history list child; refreshed when the root resumes. */
class HistoryChild(val component: HistoryPane) : GrokHistoryRootComponent.Child

class SettingsChild(val component: Any) : GrokHistoryRootComponent.Child

class TasksChild(val component: Any) : GrokHistoryRootComponent.Child

/** What the root needs of the history list. */
fun interface HistoryPane {
    fun refresh()
}
