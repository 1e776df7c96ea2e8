/*
 * When invoked, looks up card text for the stored key in the item's agent message and sends it as
 * an ImageFeedInput event on the controller. Nothing is sent if the message or the text is null.
 */
package app.chat2

class KeyedEmitter(
    private val item: ChatUiItem,
    private val key: String,
    private val chatState: ChatController
) {

    suspend operator fun invoke() {
        val agentMessage = item.agentMessage
        if (agentMessage != null) {
            val text = agentMessage.findCardText(key)
            if (text != null) {
                chatState.events.send(ImageFeedInput(text))
            }
        }
    }
}
