package app.loader

import kotlin.coroutines.CoroutineContext

/**
 * Work the root runs once, in its own context, when the root child stack is created; preloaded
 * records that it has run.
 */
class ChildLoader(val scope: CoroutineContext) {
    @Volatile
    var isPreloaded: Boolean = false
}
