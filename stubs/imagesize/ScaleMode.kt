// Stands in for coil's Scale (the image loader, not served here).
package imagesize

enum class ScaleMode { FILL, FIT }
