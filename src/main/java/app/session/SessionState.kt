package app.session

/** A running session a store is tied to; [active] until it ends. */
class SessionState(@JvmField var active: Boolean = true)
