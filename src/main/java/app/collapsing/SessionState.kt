package app.collapsing

/** How far a CollapsingHeader collapses. */
enum class SessionState {
    /** Down to the dynamic part alone, which overlaps the static part. */
    Overlap,

    /** Down to the dynamic part stacked under the static part. */
    Stack,
}
