package app.actions

/** The name the gallery's result collector gives the actions of its controller. */
typealias TaskAction = Action

/** An image action that needs nothing more from the component. */
data object IgnoredAction : Action

/** Clears the pending image action. */
data object ClearAction : Action
