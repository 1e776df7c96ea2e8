package app.recentlydeleted

import app.grok.recentlydeleted.RecentlyDeletedIntent

/** Asks for the next page of the list (the recently deleted screen's handler, function-reference kind 23). */
internal data object LoadMoreRequest : RecentlyDeletedIntent
