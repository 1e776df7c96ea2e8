/*
 * Holds the current set of attachment states for the input.
 */
package app.chat.input

data class InputState(val attachmentState: Set<InputAttachmentState>)
