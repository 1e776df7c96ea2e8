package app.theme

/** The spacing scale of the controls, in dp. */
object ImageSpec {
    const val spacingTiny: Float = 2f
    const val spacingSmall: Float = 4f
    const val spacingMedium: Float = 8f
    const val spacingLarge: Float = 12f
    const val spacingXLarge: Float = 16f
}
