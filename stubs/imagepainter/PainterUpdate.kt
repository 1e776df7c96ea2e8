// Stands in for coil-compose's painter state update (the image loader, not served here).
package imagepainter

class PainterUpdate(val paint: Any?)
