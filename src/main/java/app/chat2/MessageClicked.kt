/*
 * A chat action carrying a single ChatUiItem, compared by value as a data class.
 */
package app.chat2

data class MessageClicked(val item: ChatUiItem) : ChatAction
