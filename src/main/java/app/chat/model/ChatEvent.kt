package app.chat.model

/** What the user does on an answer of the chat list. */
sealed interface ChatEvent {
    /** Let a paused answer go on. */
    data object Continue : ChatEvent

    /** Send the choices made in the decision prompt. */
    data object Submit : ChatEvent

    /** Ask again after an error. */
    data object Retry : ChatEvent

    /** A link of the answer was clicked. */
    data class LinkClicked(val url: String) : ChatEvent
}
