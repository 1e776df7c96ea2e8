// Stands in for coil's image result state (the image loader, not served here): a loaded drawable or none.
package imagestate

import android.graphics.drawable.Drawable

class ImageState(val drawable: Drawable?)
