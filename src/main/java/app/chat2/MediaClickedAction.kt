package app.chat2

/**
 * A tap on one of a message's media: the index tapped among [items] (the chat's callbacks open the
 * media viewer on it).
 */
data class MediaClickedAction(val selectedIndex: Int, val items: List<*>)
