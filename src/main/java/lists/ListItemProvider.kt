package lists

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** The item provider of a lazy list: draws the item at an index under its key. */
@OptIn(ExperimentalFoundationApi::class)
interface ListItemProvider : LazyLayoutItemProvider
