package app.lifecycle

/** The foreground tracker's settings: the minimum session length that is reported, in ms. */
class Settings(@JvmField val minimumSessionDurationMs: Long = 10_000)
