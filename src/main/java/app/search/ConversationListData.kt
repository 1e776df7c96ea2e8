/*
 * Holds a list of conversation title items and an optional active conversation id.
 */
package app.search

import app.data.ConversationId

data class ConversationListData(
    val items: List<ConversationTitleItem>,
    val activeConversationId: ConversationId?
) : MfaNoDevicesState
