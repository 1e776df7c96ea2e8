// Stand-in for LiveKit's Participant (io.livekit:livekit-android, not served here): its audio level,
// observable with `::audioLevel.flow`. No audio flows here, so it stays silent.
package io.livekit.android.room.participant

open class Participant {
    open val audioLevel: Float get() = 0f
}
