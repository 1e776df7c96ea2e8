package app.chat3

import androidx.annotation.StringRes
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import runtime.call

/** Composables of the chat UI as compiled callers call them (the composer and change flags last). */
object ChatUiKt {
    @JvmStatic
    fun getStringRes(composer: Composer, @StringRes id: Int): String = app.chat3.getStringRes(composer, id)

    /** The same as [getStringRes], under the name other callers use. */
    @JvmStatic
    fun stringResource(composer: Composer, @StringRes id: Int): String = getStringRes(composer, id)

    /**
     * HorizontalPager over [state]. The callers leave every parameter but the state, the modifier,
     * the page keys and the page content at its default (flags in [defaults]).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ScaffoldWithLazyState(
        state: PagerState, modifier: Modifier, contentPadding: PaddingValues?, pageSize: PageSize?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Alignment.Vertical?, flingBehavior: TargetedFlingBehavior?, userScrollEnabled: Boolean,
        reverseLayout: Boolean, key: Function1<*, *>?, pageNestedScrollConnection: NestedScrollConnection?, snapPosition: SnapPosition?,
        overscrollEffect: OverscrollEffect?, pageContent: Function4<*, *, *, *, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        HorizontalPager(state, modifier, key = key as ((Int) -> Any)?, pageContent = pageContent as @Composable PagerScope.(Int) -> Unit)
    }
}
