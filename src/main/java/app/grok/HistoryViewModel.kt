package app.grok

/**
 * The credential state: [Empty] until the stored credential is read, then [Loaded].
 */
sealed interface HistoryViewModel
