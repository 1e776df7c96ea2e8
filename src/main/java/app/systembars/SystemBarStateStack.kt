package app.systembars

/** The system bar states pushed by the screens shown, the last one in force. */
class SystemBarStateStack {
    val states: MutableList<SystemBarState> = mutableListOf()
}
