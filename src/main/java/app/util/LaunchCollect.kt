package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects [flow] in [scope], handing each value to [collector]; the job ends with the scope. */
fun <T> AppUtils.Companion.launchCollect(flow: Flow<T>, scope: CoroutineScope, collector: suspend (T) -> Unit): Job =
    scope.launch { flow.collect { collector(it) } }
