package progress

/** How far a back gesture has gone, 0 to 1: the fraction a transition is seeked to. */
class SeekProgress(val fraction: Float)
