package refs

import G0.DefaultTaskOverlayComponent
import G0.TaskOverlayComponent
import G0.TaskOverlayConfig
import G0.TaskOverlayInfo
import G0.TaskOverlayUpsert
import app.cache.ResultCache
import app.handlers.UpsertCallback
import app.navigation.ComponentAction
import app.navigation.ActionCallback
import app.task.form.TaskUpsertComponent
import app.task.overlay.TaskOverlayChild
import app.task.overlay.TaskUpsertOverlayChild
import app.task.ui.TaskComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.dismiss

/**
 * The task overlay's child factory, as a reference to its createChild (arity, owner, name,
 * signature and flags describe it): the receiver is the overlay component, the config picks the
 * child. Case 1 is the task overlay's.
 */
class ChildFactoryReference(
    val arity: Int,
    private val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val caseIndex: Int,
) : (TaskOverlayConfig, ComponentContext) -> TaskOverlayComponent.Child {

    override fun invoke(config: TaskOverlayConfig, componentContext: ComponentContext): TaskOverlayComponent.Child {
        val overlay = receiver as DefaultTaskOverlayComponent
        return when (config) {
            // The view reports back to the overlay that opened it: closing dismisses it, Edit asks
            // the overlay (its callbacks) for the editor; the overlay opens no result of its own.
            is TaskOverlayInfo -> TaskOverlayChild(
                TaskComponent(
                    componentContext,
                    config.task,
                    ActionCallback(overlay.slotNavigation::dismiss, { null }, overlay),
                    overlay.contextProvider.stateHolder,
                    overlay.contextProvider.coroutineContext,
                ),
            )
            // A saved task closes the editor and tells the overlay's owner (the first commit's
            // history.FunctionReferenceAdapter kind 1 hands the same callbacks). Each editor gets its own cache.
            is TaskOverlayUpsert -> TaskUpsertOverlayChild(
                TaskUpsertComponent(
                    componentContext,
                    config.task,
                    UpsertCallback(12, overlay.slotNavigation::dismiss, ComponentAction(10, overlay)),
                    overlay.stateStore.taskRepository,
                    ResultCache(),
                    overlay.stateStore.permissionRequester,
                    overlay.stateStore.mainContext,
                ),
            )
        }
    }
}
