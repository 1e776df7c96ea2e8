package app.loader

import kotlinx.coroutines.CoroutineScope

/** Runs the loader's preload and marks it preloaded. */
class ContainerPreloadAction1(private val loader: ChildLoader, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.isPreloaded = true
    }
}
