/*
 * Shows a floating action mode for the host's text menu and suspends until trigger.dismissal
 * completes. host.menuCustomizer may replace the MenuPopulator, which is built from a model
 * supplier and a positioner supplier, before the mode is started directly or through a posted
 * ActionModeRunnable.
 */
package app.textclassification

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View
import runnables.ActionModeRunnable
import selection.ScopeProvider

class ActionModeCoroutine(
    val host: TextMenuHost,
    val scope: ScopeProvider,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val trigger = ActionBinding()
        val populator = MenuPopulator(
            trigger = trigger,
            modelProvider = MenuSupplier(host, scope, kind = 0),
            positionerProvider = MenuSupplier(host, scope, kind = 1),
            view = host.view
        )
        val callback: (MenuPopulator) -> MenuPopulator? = host.menuCustomizer ?: { null }
        val current = callback.invoke(populator) ?: populator
        val view: View = host.view
        val looper = Looper.myLooper()
        val handler: Handler? = view.handler
        // The action mode has to be started on the view's own thread.
        if (looper != handler?.looper) {
            // An already queued runnable is reused, so a repeat call posts the same instance
            // instead of stacking a second start.
            val runnable = host.pendingStart ?: ActionModeRunnable(host, current, trigger, 1)
                .also { host.pendingStart = it }
            view.post(runnable)
        } else {
            val mode: ActionMode? = view.startActionMode(ActionModeCallbackImpl(current), 1)
            // If the view returns no mode, the method returns at once without waiting for
            // dismissal.
            host.actionMode = mode ?: return
        }
        try {
            trigger.dismissal.await()
        } finally {
            host.observer.clear()
            host.actionMode?.finish()
            host.pendingStart?.let { host.view.removeCallbacks(it) }
            host.pendingStart = null
            host.actionMode = null
        }
    }
}
