package app.callbacks

/** The receiver of a keyboard action: the handler that runs the field's IME actions. */
interface KeyboardActionScope
