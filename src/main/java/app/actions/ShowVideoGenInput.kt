/*
 * Action value pairing an image with its prompt and a video-generation input mode.
 */
package app.actions

import app.analytics2.VideoGenInputMode
import imageargs.ImageWithPrompt

data class ShowVideoGenInput(
  val imageWithPrompt: ImageWithPrompt,
  val mode: VideoGenInputMode,
) : Action
