package app.ui4

/** A response on the image-generation socket: ImageResponse, JsonResponse or ErrorResponse. */
sealed interface Response2
