package app.imagegen

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The images stored on the device, read through the application context's content resolver. */
class LocalImageSource(val context: Context) {
    companion object {
        @JvmField
        val CONTENT_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }
}
