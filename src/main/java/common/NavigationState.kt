package common

/** A navigation state a transition starts from. */
interface NavigationState
