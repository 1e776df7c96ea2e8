/*
 * Groups an image and prompt with a feedback source and optional video state.
 */
package app.image.feed

import app.feedback.FeedbackSource
import imageargs.ImageWithPrompt

data class FeedbackSheetState(
  val imageWithPrompt: ImageWithPrompt,
  val source: FeedbackSource,
  val videoGenerationState: VideoGenerationState?,
)
