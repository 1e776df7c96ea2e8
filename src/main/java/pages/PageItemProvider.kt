package pages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** The item provider of a pager: draws the page at an index under its key. */
@OptIn(ExperimentalFoundationApi::class)
interface PageItemProvider : LazyLayoutItemProvider
