/*
 * Pairs a boolean flag with a voice state, for use with combine.
 */
package app.grok.voice

internal val BooleanStatePairFactory: suspend (Boolean, VoiceState) -> Pair<Boolean, VoiceState> =
    { enabled: Boolean, state: VoiceState -> enabled to state }
