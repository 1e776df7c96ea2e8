package pager

import androidx.compose.runtime.MutableState
import prefetch.PrefetchRequestHandler

/** A pager's state as prefetching reads it. */
class PagerState(
    @JvmField val infoProvider: MutableState<PagerLayoutInfo?>,
    @JvmField val prefetchScheduler: Scheduler,
) {
    @JvmField var hasCachedInfo: Boolean = false
    @JvmField var cachedInfo: PagerLayoutInfo? = null

    /** Schedules an item's composition ahead of time. */
    fun interface Scheduler {
        fun schedule(index: Int, constraints: Long, highPriority: Boolean, handler: PrefetchRequestHandler): Any?
    }

    companion object {
        /** Prefetch one line beyond the visible ones. */
        @JvmField val defaultConfig = 1
    }
}
