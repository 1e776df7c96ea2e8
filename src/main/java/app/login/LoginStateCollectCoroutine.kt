package app.login

import app.feed.FlowAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.continuation.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.imagefeed.FeedCollector
import app.flow2.Flows
import app.handlers.LoginStateHandler
import app.results.Results

/**
 * Passes authState values through FlowAdapter and distinctValues to handler. The coroutine
 * finishes only when collect returns.
 */
class LoginStateCollectCoroutine(
    @JvmField val repo: LoginComponent,
    @JvmField val handler: LoginStateHandler,
    completion: Continuation,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation): Continuation {
        val handler = this.handler
        return LoginStateCollectCoroutine(repo, handler, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation) as LoginStateCollectCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resuming with label 1 means collection has ended. Any failure is rethrown first.
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val stateFlow = repo.authState
            val flow = Flows.distinctValues(FlowAdapter(stateFlow, 2))
            val collector = FeedCollector(13, handler)
            // label is set before collect, so a resumption lands in the finished branch instead of
            // starting a second collection.
            this.label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
