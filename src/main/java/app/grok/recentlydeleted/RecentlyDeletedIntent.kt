package app.grok.recentlydeleted

/** What the recently deleted screen asks its component to do. */
internal interface RecentlyDeletedIntent
