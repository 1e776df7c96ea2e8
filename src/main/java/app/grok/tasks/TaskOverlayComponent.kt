package app.grok.tasks

/** The task overlay of a chat (G0.TaskOverlayComponent), under the name the chat imports it by. */
typealias TaskOverlayComponent = G0.TaskOverlayComponent
