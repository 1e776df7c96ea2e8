package events

/** An event passed to a transition listener. */
interface TransitionEvent
