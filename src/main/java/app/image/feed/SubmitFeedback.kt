/*
 * Image action that carries the user's feedback input together with the feedback sheet's state.
 */
package app.image.feed

data class SubmitFeedback(
    val feedback: FlexibleInput,
    val feedbackSheetState: FeedbackSheetState
) : ImageAction
