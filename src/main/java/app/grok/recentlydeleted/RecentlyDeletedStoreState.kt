package app.grok.recentlydeleted

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The screen's state as the store holds it: its list, with the menu sheet and the dialog closed. */
val RecentlyDeletedStore.state: Flow<RecentlyDeletedState>
    get() = recentlyDeletedState.map { RecentlyDeletedState(recentlyDeletedState = it) }
