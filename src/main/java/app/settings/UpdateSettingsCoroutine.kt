/*
 * A coroutine body that wraps the owner's state flow and pairs it with a delay function giving
 * zero for the first value and 400 ms afterwards. It then reduces the combined flow with a
 * reference to the owner's settings update, running until the flow ends.
 */
package app.settings

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.reduce

class UpdateSettingsCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag starts true so that only the first value gets zero delay; SettingsDelayLambda
        // clears it on that first call.
        val isFirst = Ref.BooleanRef()
        isFirst.element = true
        val settings = FlowAdapter(owner.stateFlow, 0)
        val delay = SettingsDelayLambda(isFirst, 0)
        val debounced = qf.q(a2.d_2(11, delay), settings, null)
        // Invoking this reference calls the owner's updateUserSettings, and reduce keeps its
        // result as the accumulator for the next value. An empty flow makes reduce throw
        // NoSuchElementException.
        val update = CancellationHandlerReference(
            3,
            0,
            DataControlsComponent::class.java,
            owner,
            "updateSettings",
            "updateSettings(Lai/x/grok/model/GrokUserSettings;Lai/x/grok/model/GrokUserSettings;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
        )
        // Each update receives the previously applied settings and the new ones.
        @Suppress("UNCHECKED_CAST")
        val operation = update as suspend (Any?, Any?) -> Any?
        FlowAdapter(debounced).reduce(operation)
    }
}
