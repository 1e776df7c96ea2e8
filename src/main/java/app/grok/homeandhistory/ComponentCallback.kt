/*
 * Callback for the pager component that works in one of two ways, chosen by size. With 0 it is the
 * factory for the shared conversation slot, building a DorvoTraComponent from a config and
 * context. Any other value makes it the page-change listener, which launches a PageChangeJob on
 * the component's scope.
 */
package app.grok.homeandhistory

import app.action.DismissReference
import app.analytics.TaskDispatcher
import app.callbacks.ActionDispatcher
import app.dorvotra.DorvoTraComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.Pages
import kotlinx.coroutines.launch

internal class ComponentCallback(
    private val component: DefaultGrokHomeAndHistoryPagerComponent,
    private val size: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = when (size) {
        0 -> {
            val p1 = p1 as DorvoTraConfig
            val p2 = p2 as ComponentContext
            val stateStore = this.component.stateStore
            // The dispatcher captures the component's sharedSlots and the component itself, so
            // both must exist before this factory runs.
            val dispatcher = TaskDispatcher(
                2,
                DismissReference(this.component.sharedSlots),
                ActionDispatcher(21, this.component)
            )
            val providers = stateStore.providers
            // Every provider is read with get() each time a child is built, not once per callback.
            DorvoTraComponent(
                p2,
                p1,
                dispatcher,
                providers.scopeProvider.get(),
                providers.repositoryProvider.get(),
                providers.shareProvider.get(),
                providers.analyticsProvider.get()
            )
        }
        else -> {
            // p1 is the new pages and p2 the old, but PageChangeJob takes old before new.
            val newPages = p1 as Pages<*>
            val oldPages = p2 as Pages<*>
            // The job runs asynchronously, so the call returns Unit before the job finishes.
            this.component.scope.launch {
                PageChangeJob(this@ComponentCallback.component, oldPages, newPages).execute()
            }
            Unit
        }
    }
}
