package app.chat

import android.content.Context

/** Builds chat holders that need the application context. */
class ChatHolderFactory(val context: Context)
