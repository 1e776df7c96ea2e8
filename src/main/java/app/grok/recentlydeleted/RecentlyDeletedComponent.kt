package app.grok.recentlydeleted

/** The recently-deleted-conversations screen's component, as the settings stack holds it. */
interface RecentlyDeletedComponent
