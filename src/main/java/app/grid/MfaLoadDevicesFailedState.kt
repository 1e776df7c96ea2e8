package app.grid

import app.list.LazyScrollState

/** Scroll state of a lazy grid. */
class MfaLoadDevicesFailedState(initial: Anchor) : LazyScrollState<Anchor>(initial)
