package image.loading

import android.content.Context

/** What an image request is made with. */
class RequestOptions(val context: Context)
