/*
 * Holds one task with its paged results and its loading and pausing flags.
 */
package app.task.ui

import app.grok.tasks.CardContent

data class InternalState<T>(
    val task: CardContent,
    val results: List<T>,
    val nextPage: Int?,
    val isLoadingMore: Boolean,
    val isPausing: Boolean
)
