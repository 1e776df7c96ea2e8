package app.chat.list

import android.content.Context

/** Content loaded on first use; built from the application context. */
class DeferredContent(val context: Context)
