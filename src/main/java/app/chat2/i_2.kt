package app.chat2

/** A chat message as the message body reads it: b is its markdown text. */
class i_2(val b: String)
