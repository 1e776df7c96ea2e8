package app.grok.recentlydeleted

/** A one-off event the recently deleted component sends to its screen. */
interface RecentlyDeletedViewEvent
