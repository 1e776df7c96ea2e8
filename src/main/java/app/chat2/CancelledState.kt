package app.chat2

/** A one-off effect of the chat for the screen to carry out (open a link or the share sheet, show a failure). */
interface CancelledState
