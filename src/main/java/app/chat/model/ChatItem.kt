package app.chat.model

import app.chat2.ResponseType

/** One exchange of the chat list: its stable list [key] and the answer, once there is one. */
data class ChatItem(val key: String, val response: ChatResponse? = null)

/**
 * An answer: its [text] (markdown), [type], [status], the sources it cites and the files it
 * attached, and the choices it asks the user to make.
 */
data class ChatResponse(
    val text: String,
    val type: ResponseType = ResponseType.TEXT_RESPONSE,
    val status: ResponseStatus = ResponseStatus.STREAMING,
    val citations: List<Citation> = emptyList(),
    val attachments: List<Citation> = emptyList(),
    val decisions: List<Citation> = emptyList(),
) {
    /** Still being written (nothing final to show yet). */
    fun isLoading(): Boolean = status == ResponseStatus.STREAMING
}

/**
 * Where an answer stands; the chat list branches on the order: 1 and 3 show an error with a retry,
 * 2 the toolbar and the decision prompt, 4 a placeholder.
 */
enum class ResponseStatus { STREAMING, ERROR, AWAITING_DECISION, INTERRUPTED, QUEUED, COMPLETE }

/** A labelled link or choice: what a pill shows and the value it hands on. */
data class Citation(val title: String, val value: String)
