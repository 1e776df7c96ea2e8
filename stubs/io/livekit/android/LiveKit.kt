// Stand-in for LiveKit's LiveKit object (io.livekit:livekit-android, not served here): its log level.
package io.livekit.android

import io.livekit.android.util.LoggingLevel

object LiveKit {
    /** Off by default, as in LiveKit. */
    @JvmStatic
    var loggingLevel: LoggingLevel = LoggingLevel.OFF
}
