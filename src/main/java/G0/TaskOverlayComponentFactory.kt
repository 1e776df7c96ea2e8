/*
 * Builds a DefaultTaskOverlayComponent from the caller's ComponentContext and TaskDispatcher, plus
 * a TaskContextProvider and TaskStateStore read from the Dagger providers in dependencies. Both
 * providers are read again on every create call.
 */
package G0

import com.arkivanov.decompose.ComponentContext
import dagger.internal.InstanceFactory
import di.OverlayDependencies
import app.analytics.TaskDispatcher
import taskform.TaskStateStore
import taskui.TaskContextProvider

class TaskOverlayComponentFactory(
    val dependencies: OverlayDependencies
) {
    fun create(
        componentContext: ComponentContext,
        factoryContext: TaskDispatcher,
    ): DefaultTaskOverlayComponent {
        // This assumes the provider is an InstanceFactory; any other provider type makes the cast
        // throw ClassCastException.
        val uiContextProvider = dependencies.contextProvider as InstanceFactory<*>
        val contextProvider = uiContextProvider.get() as TaskContextProvider

        val staticContextProvider = dependencies.stateStoreProvider as InstanceFactory<*>
        val stateStore = staticContextProvider.get() as TaskStateStore

        val component = DefaultTaskOverlayComponent(
            componentContext = componentContext,
            factoryContext = factoryContext,
            contextProvider = contextProvider,
            stateStore = stateStore,
        )

        return component
    }
}
