package app.callbacks

/** A suspending pointer-input handler run in a pointer scope: Compose's PointerInputEventHandler. */
typealias PointerHandler = androidx.compose.ui.input.pointer.PointerInputEventHandler
