// Stands in for coil-compose's painter state callback (the image loader, not served here).
package imagecallback

import imagestate.ImageState

interface ImageResultCallback {
    fun onResult(state: ImageState?)
}
