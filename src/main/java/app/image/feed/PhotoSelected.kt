/*
 * A PhotoPickerEvent carrying the chosen image's URI as a plain string.
 */
package app.image.feed

data class PhotoSelected(
    val imageUri: String,
) : PhotoPickerEvent
