package app.grok

/**
 * The stored credential has not been read yet.
 */
data object Empty : HistoryViewModel
