package model

/** An empty state, the default instance handed out before any state is loaded. */
class StateHolder
