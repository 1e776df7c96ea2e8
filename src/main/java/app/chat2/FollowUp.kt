/*
 * Pairs a follow-up suggestion with how choosing it acts, plus an optional model id.
 */
package app.chat2

import pellevo.FollowUpSuggestion

data class FollowUp(
    val content: FollowUpSuggestion?,
    val type: FollowUpType,
    val modelId: String?,
) {
    constructor(suggestion: FollowUpSuggestion?) : this(suggestion, FollowUpType.QUERY, null)
}
