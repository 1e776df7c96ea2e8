package prefetch

import kotlin.jvm.internal.Ref
import pager.PagerLayoutInfo

/** Hears about one prefetched item of a line; [counter] is shared by the line's items. */
class PrefetchRequestHandler(
    @JvmField val parent: Any?,
    @JvmField val counter: Ref.IntRef,
    @JvmField val items: List<*>,
    @JvmField val line: Int,
    @JvmField val layoutInfo: PagerLayoutInfo,
)
