package app.chat2

/** What an agent message holds: streamed text, or images being generated. */
enum class ResponseType {
    TEXT_RESPONSE,
    IMAGE_RESPONSE,
}
