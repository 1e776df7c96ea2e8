package app.analytics2

import kotlinx.serialization.KSerializer

/** The serializer of the video prompt modes (VideoGenConfig): the one the plugin makes for it. */
object VideoGenConfigSerializer : KSerializer<VideoGenConfig> by VideoGenConfig.serializer()
