// Stand-in for LiveKit's Room (io.livekit:livekit-android, not served here): the members the app calls.
package io.livekit.android.room

import io.livekit.android.room.participant.LocalParticipant

class Room {
    val localParticipant: LocalParticipant = LocalParticipant()
}
