/*
 * Pairs an image generation count with a custom personality string.
 */
package app.analytics2

data class ConversationDefaults(
    val imageGenerationCount: Int,
    val customPersonality: String
)
