package app.util

import app.binding.ActionBinding
import app.data.ConversationId

/** The conversation a history row's key belongs to. */
fun conversationIdOf(binding: ActionBinding): ConversationId = ConversationId(binding.conversationId)

/** The title a history row shows: its own, or the conversation's id when it has none yet. */
fun displayTitle(id: ConversationId, title: String?): String = title?.takeIf { it.isNotBlank() } ?: id.value
