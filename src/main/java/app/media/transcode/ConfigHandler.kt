package app.media.transcode

import android.content.Context

/** The media service: uploads through [configState], with the user's request headers. */
class ConfigHandler(
    @JvmField val context: Context,
    @JvmField val configState: ConfigState,
    @JvmField val headerProviders: Set<*>,
)
