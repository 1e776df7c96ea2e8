/*
 * A ChatAction holding a single chat item, and equality and hashing use it.
 */
package app.chat2

data class EditMessage(val item: ChatUiItem) : ChatAction
