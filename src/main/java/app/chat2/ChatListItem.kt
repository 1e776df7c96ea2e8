package app.chat2

/** An entry of a chat list other than a message (for example a conversation summary). */
abstract class ChatListItem
