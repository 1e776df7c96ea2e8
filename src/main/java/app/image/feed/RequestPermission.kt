/*
 * Companion event that carries the list of permissions to request.
 */
package app.image.feed

data class RequestPermission(val permissions: List<String>) : ImageFeedStateCompanion
