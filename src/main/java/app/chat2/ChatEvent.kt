package app.chat2

/** An event the chat screen hands up to its owner (a task or an upgrade clicked). */
interface ChatEvent
