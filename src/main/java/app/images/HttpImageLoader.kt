package app.images

import android.content.Context
import okhttp3.OkHttpClient

/** Loads images over HTTP with the user's client. */
class HttpImageLoader(val context: Context, val client: OkHttpClient)
