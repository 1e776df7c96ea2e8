package app.ui.compose2

/** How a shown message (a snackbar) ended: dismissed, or its action performed. */
enum class ActionResult {
    Dismissed,
    ActionPerformed,
}
