/*
 * A function reference whose invoke behaviour is chosen by kind. Kind 0 carries an owner receiver.
 * Given previous settings, current settings and a continuation, it starts a suspend call to the
 * owner's updateUserSettings and returns either its value or the suspension marker. Kinds 1 and 2
 * are bound to a BufferedChannel and pass a cancelled element, with the coroutine context, to that
 * channel's undelivered-element handler. The file-level suppression lets it reach members internal
 * to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.internal.callUndeliveredElement
import usersettings.UserSettings

class CancellationHandlerReference : kotlin.jvm.internal.FunctionReferenceImpl, Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    constructor(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        receiver: Any?,
        name: String,
        signature: String,
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 0
    }

    /**
     * Kind 2 names the ChannelResult variant and every other kind the plain one; both are
     * three-argument references with zero flags.
     */
    internal constructor(channel: BufferedChannel<*>, kind: Int) : super(
        3,
        channel,
        BufferedChannel::class.java,
        when (kind) {
            2 -> "onCancellationChannelResultImplDoNotCall"
            else -> "onCancellationImplDoNotCall"
        },
        when (kind) {
            2 -> "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
            else -> "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V"
        },
        0,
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
            // startCoroutineUninterceptedOrReturn runs the call on the current thread and returns
            // COROUTINE_SUSPENDED if it suspends, in which case the result arrives through the
            // given continuation.
            suspend { owner.updateUserSettings(previous, current) }
                .startCoroutineUninterceptedOrReturn(continuation)
        }

        1 -> {
            val context = o3 as CoroutineContext
            // The first argument, the cause, is ignored. The handler is asserted non-null, so
            // calling this on a channel without an undelivered-element handler throws
            // NullPointerException.
            val handler = (receiver as BufferedChannel<*>).onUndeliveredElement as ((Any?) -> Unit)?
            handler!!.callUndeliveredElement(o2, context)
            Unit
        }

        else -> {
            val element = o2 as ChannelResult<*>
            val context = o3 as CoroutineContext
            val handler = (receiver as BufferedChannel<*>).onUndeliveredElement as ((Any?) -> Unit)?
            handler!!.callUndeliveredElement(element.getOrNull()!!, context)
            Unit
        }
    }
}
