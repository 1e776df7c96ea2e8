/*
 * Image picker event that carries the chosen image's URI as a string.
 */
package app.image.feed

data class PhotoPicked(val imageUri: String) : ImagePickerEvent
