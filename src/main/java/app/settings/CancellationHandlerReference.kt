package app.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3
import model.UserSettings

class CancellationHandlerReference : kotlin.jvm.internal.i_2, Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    constructor(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        receiver: Any?,
        name: String,
        signature: String,
    ) : super(arity, flags, owner, receiver, name, signature) {
        // Kind 0 treats receiver as DataControlsComponent and forwards to updateSettings.
        kind = 0
    }

    /**
     * Kind 2 selects the channel-result handler name and signature. Any other kind uses
     * onCancellationImplDoNotCall.
     */
    constructor(channel: pf.j_2<*>, kind: Int) : super(
        3,
        0,
        pf.j_2::class.java,
        channel,
        when (kind) {
            2 -> "onCancellationChannelResultImplDoNotCall"
            else -> "onCancellationImplDoNotCall"
        },
        when (kind) {
            2 -> "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
            else -> "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
        }
    ) {
        this.kind = kind
    }

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? = when (kind) {
        0 -> {
            val owner = receiver as DataControlsComponent
            val previous = o1 as UserSettings
            val current = o2 as UserSettings
            @Suppress("UNCHECKED_CAST")
            val continuation = o3 as Continuation<Any?>
            // Returns COROUTINE_SUSPENDED if updateSettings suspends, otherwise its result
            // directly.
            suspend { owner.updateSettings(previous, current) }
                .startCoroutineUninterceptedOrReturn(continuation)
        }

        1 -> {
            val context = o3 as CoroutineContext
            val handler = (receiver as pf.j_2<*>).Y
            // Y must be set before kinds 1 and 2 run. A null handler throws NullPointerException
            // here.
            sf.q.c(handler!!, o2, context)
            Unit
        }

        else -> {
            val element = (o2 as pf.q).a
            val context = o3 as CoroutineContext
            val handler = (receiver as pf.j_2<*>).Y
            // The element is unwrapped from the channel result first and must not be null either.
            sf.q.c(handler!!, pf.q.b(element)!!, context)
            Unit
        }
    }
}
