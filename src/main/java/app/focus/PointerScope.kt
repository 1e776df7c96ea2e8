package app.focus

/** The scope a pointer-input handler runs in: Compose's PointerInputScope. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
