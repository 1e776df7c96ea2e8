package app.source

/** The conversation history the history screens page through. */
interface HistorySource
