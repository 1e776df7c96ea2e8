// Stands in for coil's ErrorResult (the image loader, not served here).
package imagerequest

import android.graphics.drawable.Drawable

class ImageErrorResult(val drawable: Drawable?, val request: ImageLoadRequest, val throwable: Throwable)
