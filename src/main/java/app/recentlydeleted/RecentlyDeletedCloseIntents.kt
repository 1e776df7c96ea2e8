package app.recentlydeleted

import app.grok.recentlydeleted.RecentlyDeletedIntent

/** Closes the row's menu (the recently deleted screen's handler, function-reference kind 23). */
internal data object RefreshIntent : RecentlyDeletedIntent

/** Closes the delete confirmation (the same handler). */
internal data object LoadMoreIntent : RecentlyDeletedIntent
