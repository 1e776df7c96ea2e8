package history

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * The history screen's lifecycle work: kind 1 reports the screen to analytics while it is started;
 * kind 0 cancels the list child's work when the screen is destroyed.
 */
class LifecycleObserver(
    val lifecycle: Lifecycle,
    private val component: HistoryComponent,
    private val kind: Int,
) : Lifecycle.Callbacks {
    override fun onStart() {
        if (kind == 1) component.stateKeeperHolder.startScreen(SCREEN)
    }

    override fun onStop() {
        if (kind == 1) component.stateKeeperHolder.endScreen(SCREEN)
    }

    override fun onDestroy() {
        if (kind == 0) component.disposeActiveChild()
    }

    private companion object {
        const val SCREEN = "history"
    }
}
