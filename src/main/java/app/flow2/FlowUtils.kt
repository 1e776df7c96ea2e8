package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Flow operators called as plain functions. */
object FlowUtils {
    /** Each latest value of [first] paired with the latest of [second] (coroutines' combine). */
    @JvmStatic
    fun <A, B> combineWith(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> = combine(first, second) { a, b -> a to b }

    /** [flow] shared in [scope] as a state flow that starts with [initial], started as the project's [strategy] says (coroutines' stateIn). */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, strategy: SharingStrategy, initial: T): StateFlow<T> =
        flow.stateIn(scope, started(strategy), initial)

    /** A mutable state flow starting at [value] (coroutines' MutableStateFlow). */
    @JvmStatic
    fun <T> stateFlowOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** The same as [stateFlowOf], under the name other callers use. */
    @JvmStatic
    fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** [strategy] as coroutines' SharingStarted: its commands mapped by name. */
    @JvmStatic
    fun started(strategy: SharingStrategy): SharingStarted = strategy as? SharingStarted ?: object : SharingStarted {
        override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
            strategy.start(HeadlineLambda(subscriptionCount)).map { SharingCommand.valueOf((it as ErrorEffect).name) }
    }
}
