/*
 * Holds a fixed stream type and AudioAttributes built once per instance.
 */
package app.livekit

import android.media.AudioAttributes

class AudioConfig {
    val streamType: Int = 3
    val attributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(2)
        .setContentType(1)
        .build()
}
