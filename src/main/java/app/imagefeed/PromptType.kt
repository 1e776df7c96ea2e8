package app.imagefeed

import kotlinx.serialization.Serializable

/** What a suggested prompt of the model selector produces. */
@Serializable
enum class PromptType { TEXT, IMAGE }
