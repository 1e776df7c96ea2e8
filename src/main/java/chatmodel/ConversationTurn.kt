package chatmodel

import taskmodel.ScheduledTask

/**
 * One human prompt with the latest assistant reply to it, as a loaded conversation shows it. The
 * first turn of a task's conversation carries the task.
 */
data class ConversationTurn(
    val id: String,
    val user: UserMessage,
    val assistant: AssistantMessage?,
    val error: String?,
    val taskWithSchedule: ScheduledTask?,
)
