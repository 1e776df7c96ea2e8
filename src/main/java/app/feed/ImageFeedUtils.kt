package app.feed

import androidx.activity.result.PickVisualMediaRequest

/** Helpers of the image pickers that the chat input launches. */
object ImageFeedUtils {
    /** The photo picker's request, as the input's picker actions launch it. */
    @JvmStatic
    fun createPickerConfig(): PickVisualMediaRequest = PickVisualMediaRequest.Builder().build()
}
