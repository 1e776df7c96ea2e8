package app.grok.voice

import app.analytics2.VoiceOption
import app.data.ConversationId
import pellevo.CreateTokenRequest
import voice.repo.VoiceId

/** selectVoices (GrokVoiceComposables) for the stored voice's id as the voice repository holds it. */
fun selectVoices(voiceId: VoiceId, voices: List<VoiceOption>): List<Voice> = selectVoices(voiceId.value, voices)

/** The token request for a voice session in [conversationId] (none: a new conversation). */
fun SessionUpdate.toCreateTokenRequest(conversationId: ConversationId?): CreateTokenRequest =
    CreateTokenRequest(conversation_id = conversationId?.value)
