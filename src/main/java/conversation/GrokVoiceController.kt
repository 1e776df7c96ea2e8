package conversation

/** Shows the voice mode's own sheet (voice cannot start from here). */
data object GrokVoiceController : SendResult()
