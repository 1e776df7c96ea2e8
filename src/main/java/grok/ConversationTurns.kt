package grok

import common.GrokHelpers
import kotlinx.serialization.json.Json
import pellevo.Conversation
import pellevo.Response

/**
 * The conversation's turns (GrokHelpers.mapResponsesToTurns), in the untyped list the loaders
 * keep them in (ConversationResult.messages).
 */
@Suppress("UNCHECKED_CAST")
fun mapResponsesToTurns(
    json: Json,
    conversationId: String,
    conversation: Conversation?,
    responses: List<Response>,
): ArrayList<Any> = GrokHelpers.mapResponsesToTurns(json, conversationId, conversation, responses) as ArrayList<Any>
