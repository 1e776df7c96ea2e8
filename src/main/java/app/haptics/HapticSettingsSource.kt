package app.haptics

/** Whether the user left haptic feedback on, for Grok's replies and for buttons. */
interface HapticSettingsSource {
    suspend fun isGrokHapticEnabled(): Boolean

    suspend fun isButtonHapticEnabled(): Boolean
}
