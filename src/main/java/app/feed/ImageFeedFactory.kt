package app.feed

import android.content.Context

/** Builds image feed pieces that need the application context. */
class ImageFeedFactory(val context: Context)
