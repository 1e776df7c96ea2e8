/*
 * Public view of a task screen: the task card, its loaded results, and whether more can load.
 */
package app.task.ui

import app.grok.tasks.CardContent

data class TaskState(
    val task: CardContent,
    val results: List<Any>,
    val canLoadMore: Boolean,
    ) {
    override fun toString(): String =
        "State(task=$task, results=$results, canLoadMore=$canLoadMore)"
}
