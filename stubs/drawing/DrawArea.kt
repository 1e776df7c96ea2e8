// Stands in for Haze's HazeState (dev.chrisbanes.haze, not served here): the area a blur is drawn from.
package drawing

class DrawArea
