package app.slots

/** What a slot lambda receives to lay its content into. */
interface ContentSlot
