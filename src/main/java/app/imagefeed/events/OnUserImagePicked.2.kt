/*
 * Feed input carrying the URI string of an image the user picked.
 */
package app.imagefeed.events

data class OnUserImagePicked(val imageUri: String) : ImageFeedInput
