package app.grok

/**
 * The kind of an MFA device. The order matters: devices are mapped by ordinal.
 */
enum class ImageFeedInput {
    Totp,
    WebAuthn,
}
