package refs

import G0.DefaultTaskOverlayComponent
import G0.TaskOverlayInfo
import G0.TaskOverlayUpsert
import app.core.MfaVerificationFailedState
import app.task.form.GrokTaskUpsertComponent
import app.task.form.TaskUpsertComponent
import app.task.ui.TaskComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.dismiss

/**
 * A reference to a component's child factory, as a slot or stack takes it. kind 1 is the task
 * overlay's createChild: the task view for Info, the task form for Upsert; a saved form dismisses
 * the overlay.
 */
class ChildFactoryReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    private val kind: Int,
) : (Any, ComponentContext) -> Any {
    override fun invoke(config: Any, componentContext: ComponentContext): Any {
        val component = receiver as DefaultTaskOverlayComponent
        return when (config) {
            is TaskOverlayInfo -> {
                val context = component.contextProvider
                TaskComponent(
                    componentContext,
                    config.task,
                    MfaVerificationFailedState(component.factoryContext),
                    context.stateHolder,
                    context.appScope,
                )
            }
            is TaskOverlayUpsert -> {
                val store = component.stateStore
                val callbacks = object : GrokTaskUpsertComponent.Callbacks {
                    override fun onTaskUpserted() {
                        component.slotNavigation.dismiss()
                    }
                }
                TaskUpsertComponent(
                    componentContext,
                    config.task,
                    callbacks,
                    store.taskRepository,
                    store.preferences,
                    store.permissionRequester,
                    store.mainContext,
                )
            }
            else -> throw IllegalArgumentException("No overlay child for $config")
        }
    }
}
