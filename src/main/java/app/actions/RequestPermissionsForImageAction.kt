/*
 * Immutable action value bundling an image action, its prompt, its source and a nullable
 * video-generation state, plus two flags saying which permissions are required.
 */
package app.actions

import app.image.feed.ImageAction
import app.image.source.ImageSource
import imageargs.ImageWithPrompt
import app.image.feed.VideoGenerationState

data class RequestPermissionsForImageAction(
  val action: ImageAction,
  val imageWithPrompt: ImageWithPrompt,
  val source: ImageSource,
  val videoGenerationState: VideoGenerationState?,
  val isExternalStoragePermissionRequired: Boolean,
  val isPostNotificationsPermissionRequired: Boolean,
) : Action
