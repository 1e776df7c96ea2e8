/*
 * Collects a snapshot flow built over `mutableIntState` into a `ValueCollector` tied to a text
 * field state, and detaches that field's layout state once the collection stops. It is written as
 * a two-state suspend machine. State 0 starts the collection and may suspend. State 1 runs on
 * resume and only rethrows a failed result. Whether the collection completes, fails, or the
 * resumed result carries an error, `detachLayoutState` runs before the coroutine finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import app.chat2.TextFieldStateHolder
import app.core2.ImeOptions
import app.core2.TextInputHandler
import app.runtime.ComposerUtils
import app.runtime.ValueState
import ui.textfield.internal.ComposeTextFieldsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    @JvmField val lazyListState: VoiceOption,
    @JvmField val mutableIntState: ValueState,
    @JvmField val globalConfig: TextInputHandler,
    @JvmField val resultCallback: TextFieldStateHolder,
    @JvmField val coroutineScope: ImeOptions,
    completionRef: Continuation<Unit>
) : SuspendLambda(2, completionRef), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var state = 0

    /**
     * A new instance copies the five captured values, so each launch runs with its own `state`
     * field.
     */
    override fun create(instance: Any?, completionRef: Continuation<*>): Continuation<Unit> {
        return FlowCollectCoroutine(lazyListState, mutableIntState, globalConfig, resultCallback, coroutineScope, completionRef as Continuation<Unit>)
    }

    override fun invoke(instance: CoroutineScope, completionRef: Continuation<Unit>): Any? {
        return (create(instance, completionRef) as FlowCollectCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val textFieldState = lazyListState

        // The layout state is detached once collection ends or fails, but not while suspended.
        when (state) {
            0 -> {
                result.throwOnFailure()
                try {
                    val flow = ComposerUtils.snapshotFlow(ValueAction(mutableIntState, 0))
                    val collector = ValueCollector(textFieldState, globalConfig, resultCallback, coroutineScope, 0)
                    // `state` is set to 1 before collecting. If collection suspends, the later
                    // resume then enters the second branch.
                    state = 1
                    if (flow.collect(collector, this) === suspended) {
                        // No detach happens on suspension. The field stays attached until the
                        // resume path finishes.
                        return suspended
                    }
                } catch (e: Throwable) {
                    ComposeTextFieldsKt.detachLayoutState(textFieldState)
                    throw e
                }
            }
            1 -> {
                try {
                    // A failure delivered on resume is rethrown only after the layout state has
                    // been detached.
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    ComposeTextFieldsKt.detachLayoutState(textFieldState)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        ComposeTextFieldsKt.detachLayoutState(textFieldState)
        return Unit
    }
}
