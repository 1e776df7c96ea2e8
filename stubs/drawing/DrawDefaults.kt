// Stands in for Haze's HazeDefaults (dev.chrisbanes.haze, not served here).
package drawing

object DrawDefaults {
    /** The default blur radius, in dp. */
    val radius: Float = 20f
}
