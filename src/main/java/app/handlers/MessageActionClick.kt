package app.handlers

/** A message action button's click: runs the action's [onAction], then [onDone]. */
class MessageActionClick(val action: Any?, val onAction: () -> Any?, val onDone: () -> Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        onAction()
        onDone()
        return Unit
    }
}
