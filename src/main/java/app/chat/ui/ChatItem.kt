package app.chat.ui

/** A chat as a list shows it: its title when it has one, else its label. */
data class ChatItem(val title: String?, val label: String)
