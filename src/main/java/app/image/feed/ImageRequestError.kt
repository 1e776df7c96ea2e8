package app.image.feed

/** Why an image request failed. */
enum class ImageRequestError {
    INVALID_ARGUMENT,
    NETWORK_ERROR,
    IMAGE_QUERY_REJECTED,
    RATE_LIMIT_EXCEEDED,
}

/** Why a video generation failed. */
enum class VideoGenerationError {
    MODERATED,
    RATE_LIMIT_EXCEEDED,
    OTHER,
}
