// Stands in for coil-compose's request context holder (the image loader, not served here).
package imagecontext

import android.content.Context

class ImageContext(val context: Context)
