package app.ui4

import kotlinx.serialization.Serializable

/** A response on the image-generation socket: ImageResponse, JsonResponse or ErrorResponse. */
@Serializable
sealed interface Response2
