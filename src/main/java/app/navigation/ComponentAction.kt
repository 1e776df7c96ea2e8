package app.navigation

import G0.DefaultTaskOverlayComponent

/**
 * An action bound to a component (kind picks it); the task editor's callbacks keep it. Kind 10 (the
 * only one built) tells the task overlay's owner that a task changed: the overlay's callbacks'
 * onTaskChanged (app.analytics.TaskDispatcher kind 10 keeps it as its source).
 */
class ComponentAction(val kind: Int, val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = ((target as DefaultTaskOverlayComponent).factoryContext.source as () -> Unit)()
}
