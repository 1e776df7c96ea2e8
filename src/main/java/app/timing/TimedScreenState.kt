package app.timing

import kotlin.time.TimeSource

/** A screen state that marks moments on its time source (how long the screen has been shown). */
class TimedScreenState(val timeSource: TimeSource.WithComparableMarks = TimeSource.Monotonic)
