package app.ui.compose2

/** What a message's dismiss and action callbacks act on (an [ActionHandler]). */
interface ActionOwner
