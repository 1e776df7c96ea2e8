package app.text

/** A text that can be shown as written or in an alternate form (for example translated). */
data class ToggleState(val original: String, val alternate: String, val showingAlternate: Boolean)
