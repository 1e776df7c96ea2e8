package app.grok.voice

import voice.repo.SessionConfig

/** The voice screen's names for the session state it reads. */
typealias PermissionState = Permissions

val VoiceState.permission: Permissions get() = permissions

val Permissions.microphone: Boolean get() = recordAudioEnabled

val Permissions.notifications: Boolean get() = notificationsEnabled

/** The "go ahead" cue: the session's speak indication (VoiceEventCollector kind 3). */
val VoiceState.isListening: Boolean
    get() = displaySpeakIndication

val VoiceState.showSettings: Boolean get() = settingsVisible

val SessionConfig.remoteConfig get() = settings

val Voice.voiceId: String get() = id.value
