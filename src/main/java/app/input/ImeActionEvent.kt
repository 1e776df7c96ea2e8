package app.input

/** An IME action the keyboard performed, by its action code. */
interface ImeActionEvent {
    val code: Int
}
