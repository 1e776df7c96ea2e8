package focus

/** A field's focus, as its onFocusChanged callback gets it. */
typealias StateSnapshot = androidx.compose.ui.focus.FocusState

/** The focus read as a flag (isFocused). */
typealias BoolState = androidx.compose.ui.focus.FocusState
