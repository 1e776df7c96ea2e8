package conversation

/** Shows the voice sheet for [event], the request still waiting for the voice check to pass. */
data class GrokVoiceConfig(val event: ConversationEvent) : SendResult()
