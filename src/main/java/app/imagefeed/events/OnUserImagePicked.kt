/*
 * Action event carrying the picked image as a URI string.
 */
package app.imagefeed.events

data class OnUserImagePicked(val imageUri: String) : ImageFeedAction
