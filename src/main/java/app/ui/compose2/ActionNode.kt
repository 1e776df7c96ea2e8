package app.ui.compose2

/** A node that runs [onAction] when activated. */
class ActionNode(@JvmField val onAction: () -> Unit)
