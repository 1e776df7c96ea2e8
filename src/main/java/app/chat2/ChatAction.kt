package app.chat2

/** Something the user did on a chat message or the chat screen (copy, edit, retry, open media...). */
interface ChatAction
