package v4

import app.flow2.FlowUtils
import kotlinx.coroutines.flow.Flow

/** Pairs the latest values of two flows (FlowUtils.combineWith). */
fun <A, B> combineLatest(first: Flow<A>, second: Flow<B>): Flow<Pair<A, B>> = FlowUtils.combineWith(first, second)
