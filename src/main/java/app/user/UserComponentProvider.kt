/*
 * Holds at most one GrokComponent, the one for the most recently requested user, creating it on
 * demand. Asking for a different user destroys the held component, cancelling its coroutine scope,
 * and builds a new one. Every lookup and swap happens under one lock.
 */
package app.user

import identity.UserId
import app.component.GrokComponent
import app.component.GrokComponentFactory
import logging.LogLevel
import logging.LogRegistry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

private const val TAG = "UserComponentProvider"

internal class UserComponentProvider(
    private val userComponentFactory: GrokComponentFactory,
    private val computationContext: CoroutineContext,
) {
    private var currentComponent: GrokComponent? = null
    private val lock = Any()

    private fun destroyComponent(component: GrokComponent) {
        // Only registered loggers whose minimum level is at or below Debug receive the message.
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val message = "Destroying the user component for ${component.session}"
        loggers.forEach { it.debug(TAG, message) }
        component.scope.cancel(null)
    }

    /**
     * Calls for users A, A, then B create A's component, return that same instance, then destroy
     * it and create B's.
     */
    fun userComponentFor(userId: UserId): GrokComponent = synchronized(lock) {
        var component = currentComponent

        // A component belongs to a single user; replace it when the user changes
        if (component == null || component.session != userId) {
            // The old component's scope is cancelled before the replacement is stored, so its
            // running work stops.
            component?.let(::destroyComponent)
            val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
            val message = "Creating a new user component for $userId"
            loggers.forEach { it.debug(TAG, message) }
            // Adding a fresh SupervisorJob replaces any Job in the context, so cancelling this
            // scope affects only this component, and one failed child does not cancel the others.
            val componentScope = CoroutineScope(computationContext + SupervisorJob())
            component = GrokComponent(userComponentFactory.parentComponent, userId, componentScope)
            currentComponent = component
        }

        return@synchronized component
    }
}
