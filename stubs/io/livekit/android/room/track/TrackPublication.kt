// Stand-in for LiveKit's Track and TrackPublication (io.livekit:livekit-android, not served here): a
// published track's kind, whether it is muted and its track, observable with LiveKit's `flow`.
package io.livekit.android.room.track

open class Track(val kind: Kind) {
    enum class Kind { AUDIO, VIDEO }
}

open class TrackPublication(open val track: Track?, open val muted: Boolean)
