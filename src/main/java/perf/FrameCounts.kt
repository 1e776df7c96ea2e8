package perf

/** Frame counts of a window: all frames, slow ones (over 16 ms) and frozen ones (over 700 ms). */
data class FrameCounts(val totalFrames: Int, val slowFrames: Int, val frozenFrames: Int)
