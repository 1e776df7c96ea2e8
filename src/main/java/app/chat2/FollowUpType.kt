package app.chat2

/**
 * A follow-up chip: a suggested query, or a switch to thinking harder or to a quick answer (the chip
 * renderer, app/ui/ComposeSlotRenderer, reads ordinal 1 as thinking harder and 2 as a quick answer).
 */
enum class FollowUpType {
    QUERY,
    THINK_HARDER,
    QUICK_ANSWER,
}
