package app.chat2

/** The chat item a message belongs to, handed to the message body's inline renderer. */
class W_2
