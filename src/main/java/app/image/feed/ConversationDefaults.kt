package app.image.feed

/** Defaults of the image feed's state. */
object ConversationDefaults {
    /** The age verification sheet starts hidden. */
    val defaultVerificationSheetState: VerificationSheetState = VerificationSheetState.Hidden
}
