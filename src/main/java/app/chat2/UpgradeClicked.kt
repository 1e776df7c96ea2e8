/*
 * A ChatEvent carrying one chat item, and equality and hashing use that item.
 */
package app.chat2

data class UpgradeClicked(val item: ChatUiItem) : ChatEvent
