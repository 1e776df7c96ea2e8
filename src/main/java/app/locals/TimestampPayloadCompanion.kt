package app.locals

import androidx.compose.ui.platform.LocalLayoutDirection

/** Keys read by the controls: the layout direction local and the drawing-buffer pool key. */
object TimestampPayloadCompanion {
    @JvmField val layoutDirection = LocalLayoutDirection

    @JvmField val bufferKey = Any()
}
