package app.navigation

/** An action bound to a component (kind picks it); the task editor's callbacks keep it. */
class ComponentAction(val kind: Int, val target: Any?)
