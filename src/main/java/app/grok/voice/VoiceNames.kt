package app.grok.voice

/** The names the room event handling also uses for the session's connection state, speaker and timings. */
typealias ComposeSize = ConnectionState
typealias ComposeOrientation = ActiveSpeaker
typealias SearchBarState = TimingStats
