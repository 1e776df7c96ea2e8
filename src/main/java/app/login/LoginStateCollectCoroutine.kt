/*
 * Runs as a two-argument suspend lambda that collects the login component's authState until
 * collection ends, handing each distinct value to a FeedCollector built around the back callback
 * handler. create copies repo and handler into a fresh instance, and invoke runs that new instance
 * from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.login

import app.feed.FlowAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.imagefeed.FeedCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import com.arkivanov.essenty.backhandler.BackCallback as LoginStateHandler

class LoginStateCollectCoroutine(
    @JvmField val repo: LoginComponent,
    @JvmField val handler: LoginStateHandler,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = this.handler
        return LoginStateCollectCoroutine(repo, handler, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as LoginStateCollectCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 0 starts collection. Label 1 means collect had suspended and has now resumed, so only
     * a pending exception is rethrown before returning Unit. Any other label throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val stateFlow = repo.authState
            // distinctUntilChanged drops consecutive equal values, so an authState value repeated
            // back to back reaches the collector once.
            val flow = FlowAdapter(stateFlow, 2).distinctUntilChanged()
            val collector = FeedCollector(13, handler)
            // label is set before collect so that a later resumption lands in the label 1 branch.
            // When collect suspends, the COROUTINE_SUSPENDED marker is passed back to the caller.
            this.label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
