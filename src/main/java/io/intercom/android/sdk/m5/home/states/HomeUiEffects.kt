/*
 * Lists the home screen's navigation effects, one of which carries a conversation id.
 */
package io.intercom.android.sdk.m5.home.states

sealed class HomeUiEffects {
    data object NavigateToMessages : HomeUiEffects()
    data object NavigateToNewConversation : HomeUiEffects()
    data class NavigateToConversation(val conversationId: String) : HomeUiEffects()
}
