package app.chat2

/** How a generated image appears as it streams in. */
enum class TransitionType {
    FADE_IN,
    SWEEP_FROM_TOP,
}

/** The name ImageGenerationData uses for TransitionType. */
typealias FeedbackController = TransitionType
