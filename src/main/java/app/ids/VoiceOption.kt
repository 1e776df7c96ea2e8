package app.ids

/** The id of a model offered by the model selector (printed as VoiceOption(value=...)). */
@JvmInline
value class VoiceOption(val value: String)
