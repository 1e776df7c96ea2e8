package app.analytics2

import kotlinx.serialization.KSerializer

/** The serializer of the custom video mode (VideoGenMode.Custom): the one the plugin makes for CustomMode. */
object CustomVideoGenModeSerializer : KSerializer<CustomMode> by CustomMode.serializer()
