package app.chat.media

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** Orders grid items from the top of the list down, by index. */
class VisibleItemComparator : Comparator<LazyGridItemInfo> {
    override fun compare(a: LazyGridItemInfo, b: LazyGridItemInfo): Int = a.index.compareTo(b.index)
}
