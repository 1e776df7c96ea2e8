package kc

/** A state that carries the session it belongs to; FlowMapper kind 11 passes on the session alone. */
class SessionState(val session: Any?)
