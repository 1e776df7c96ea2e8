/*
 * A ChatAction carrying one chat item, and equality compares that item.
 */
package app.chat2

data class CopyMessage(val item: ChatUiItem) : ChatAction
