package app.chat

/** A chat page's content as the image feed's holder keeps it (ImageFeedHolder.content). */
interface ChatContent
