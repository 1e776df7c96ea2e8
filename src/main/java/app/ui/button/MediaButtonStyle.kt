package app.ui.button

/** The look of the media action buttons (save, share). */
object MediaButtonStyle
