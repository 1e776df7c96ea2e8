package room

import io.livekit.android.room.Room

/** The voice session's joined room, whose events the session collects (EventCollectorCoroutine). */
class SaveResult(val session: Room)
