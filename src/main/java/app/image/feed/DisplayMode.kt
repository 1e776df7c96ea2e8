package app.image.feed

import kotlinx.serialization.Serializable

/** How the main media is shown: its video, or its still image. */
@Serializable
enum class DisplayMode {
    VIDEO,
    IMAGE,
}
