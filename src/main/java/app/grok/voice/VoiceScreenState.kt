package app.grok.voice

import voice.repo.SessionConfig

/** The voice screen's names for the session state it reads. */
typealias PermissionState = Permissions

val VoiceState.permission: Permissions get() = permissions

val Permissions.microphone: Boolean get() = recordAudioEnabled

val Permissions.notifications: Boolean get() = notificationsEnabled

/** The session is connected and the user holds the turn. */
val VoiceState.isListening: Boolean
    get() = connectionState == ConnectionState.Connected && activeSpeaker == ActiveSpeaker.User

val VoiceState.showSettings: Boolean get() = settingsVisible

val SessionConfig.remoteConfig get() = settings

val Voice.voiceId: String get() = id.value
