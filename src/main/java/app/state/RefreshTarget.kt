package app.state

import kotlinx.coroutines.CoroutineScope

/** Something that reloads its data, launching the work in the given scope. */
interface RefreshTarget {
    fun refresh(scope: CoroutineScope)
}
