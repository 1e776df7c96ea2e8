package session

/** A session's payload and last event, either possibly missing. */
data class SessionSnapshot(val state: SessionState?, val event: SessionEvent?)
