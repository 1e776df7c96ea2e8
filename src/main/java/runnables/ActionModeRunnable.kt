package runnables

import app.textclassification.ActionBinding
import app.textclassification.ActionModeCallbackImpl
import app.textclassification.MenuPopulator
import app.textclassification.TextMenuHost

/**
 * Starts a text selection's floating action mode on the view's own thread ([kind] 1: floating); if
 * none starts, the menu counts as dismissed at once.
 */
class ActionModeRunnable(
    private val host: TextMenuHost,
    private val populator: MenuPopulator,
    private val trigger: ActionBinding,
    private val kind: Int,
) : Runnable {
    override fun run() {
        host.pendingStart = null
        val mode = host.view.startActionMode(ActionModeCallbackImpl(populator), kind)
        if (mode == null) trigger.dismissal.complete(Unit) else host.actionMode = mode
    }
}
