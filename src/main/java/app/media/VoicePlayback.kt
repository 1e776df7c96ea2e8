package app.media

/** The voice sample playback beside a voice slider. */
interface VoicePlayback
