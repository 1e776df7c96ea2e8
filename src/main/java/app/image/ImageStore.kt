package app.image

import android.content.Context

/** Where images are kept on the device; built from the application context. */
class ImageStore(val context: Context)
