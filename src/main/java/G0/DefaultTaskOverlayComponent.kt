/*
 * Hosts one overlay slot whose child is picked by a TaskOverlayConfig and changed through
 * showTask. It forwards ComponentContext members to the given context, builds childSlot over its
 * own slotNavigation, and showTask pushes an Upsert config through that same navigation.
 */
package G0

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.google.android.gms.internal.measurement.i2_2
import app.analytics.TaskDispatcher
import lambdas.ValueLambdas
import refs.ChildFactoryReference
import taskform.TaskStateStore
import taskui.TaskContextProvider
import app.grok.tasks.CardContent

class DefaultTaskOverlayComponent(
    val componentContext: ComponentContext,
    val factoryContext: TaskDispatcher,
    val contextProvider: TaskContextProvider,
    val stateStore: TaskStateStore,
) : TaskOverlayComponent, ComponentContext by componentContext {

    /**
     * This must be the same instance that is handed to childSlot below, because showTask changes
     * the slot only by navigating this object.
     */
    val slotNavigation = SlotNavigation<TaskOverlayConfig>()

    override val childSlot =
        i2_2.k(
            this,
            slotNavigation,
            TaskOverlayConfig.serializer(),
            { null },
            "DefaultChildSlot",
            true,
            ChildFactoryReference(
                2,
                this,
                DefaultTaskOverlayComponent::class.java,
                "createChild",
                "createChild(Lai/x/grok/tasks/overlay/DefaultGrokTaskOverlayComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lai/x/grok/tasks/overlay/GrokTaskOverlayComponent\$Child;",
                0,
                1,
            ),
        )

    override fun showTask(task: CardContent?) {
        // A null task is still wrapped, so the slot gets an Upsert config even when there is no
        // card.
        val upsertConfig: TaskOverlayConfig = TaskOverlayUpsert(task)
        slotNavigation.navigate(
            ValueLambdas(10, upsertConfig),
            CompletionLambdas(5),
        )
    }
}
