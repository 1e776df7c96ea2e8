package app.chat2

/** A card attached to an agent message under its CardAttachmentId (for example a CitationCard). */
interface ActionModeCallback
