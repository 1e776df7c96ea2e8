package handlerconfig

/** A handler's own state, made once per handler. */
open class State
