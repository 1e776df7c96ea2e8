package app.grok.voice

import app.analytics2.VoiceOption
import app.data.ConversationId
import pellevo.CreateTokenRequest
import voice.repo.VoiceId

/**
 * The remote voices whose ids the app knows, the stored voice marked selected; when it matches
 * none, the first one is.
 */
fun selectVoices(voiceId: VoiceId, voices: List<VoiceOption>): List<Voice> {
    val known = voices.filter { it.id in VoiceId.knownValues }
        .map { Voice(VoiceId(it.id), it.name, it.description, it.id == voiceId.value, it.disablePersonalities) }
    return if (known.any { it.selected }) known else known.mapIndexed { index, voice -> voice.withSelected(index == 0) }
}

/** The token request for a voice session in [conversationId] (none: a new conversation). */
fun SessionUpdate.toCreateTokenRequest(conversationId: ConversationId?): CreateTokenRequest =
    CreateTokenRequest(conversation_id = conversationId?.value)
