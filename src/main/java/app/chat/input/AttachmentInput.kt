/*
 * Bundles the attachment set, button state and picker, camera and removal callbacks.
 */
package app.chat.input

import functions.Supplier

data class AttachmentInput(
    val attachments: Set<Any?>,
    val buttonEnabled: Boolean,
    val onMediaPickerLaunched: Supplier,
    val onFilePickerLaunched: Supplier,
    val onCameraLaunched: Supplier,
    val onRemoveAttachment: (Any?) -> Any?,
)
