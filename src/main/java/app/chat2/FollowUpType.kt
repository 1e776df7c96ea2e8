package app.chat2

/** A follow-up chip: a suggested query, or a switch to a quick answer or to thinking harder. */
enum class FollowUpType {
    QUERY,
    QUICK_ANSWER,
    THINK_HARDER,
}
