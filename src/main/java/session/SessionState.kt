package session

/** A session payload carried until it is read back in a snapshot. */
open class SessionState
