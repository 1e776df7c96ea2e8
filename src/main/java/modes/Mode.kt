package modes

/**
 * Why the login screen is shown (the reason its header names; the sources also call it through
 * the shortened U0.G_2). LoginSwitchMap maps Attachment, RateLimit, VoiceMode, Logout and Error
 * to the cases of the header's text, in this order; AnonSettings has no text of its own, and the
 * reason at ordinal 5, which no source names, is none of the listed ones.
 */
enum class Mode {
    Attachment,
    RateLimit,
    VoiceMode,
    AnonSettings,
    Logout,
    Other,
    Error;

    companion object : ModeCompanion()
}

/** The type of [Mode]'s companion, as LoginSwitchMap holds it. */
open class ModeCompanion
