package app.core

/** A navigation destination as the controller's lambdas name it. */
typealias NavDestination = Destination
