package grok

import common.GrokHelpers
import kotlinx.serialization.json.Json
import pellevo.Conversation
import pellevo.Response

/** The conversation's responses as turns (GrokHelpers.mapResponsesToTurns), in an untyped list. */
fun mapResponsesToTurns(
    json: Json,
    conversationId: String,
    conversation: Conversation?,
    responses: List<Response>,
): ArrayList<Any> = ArrayList(GrokHelpers.mapResponsesToTurns(json, conversationId, conversation, responses))
