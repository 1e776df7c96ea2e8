package app.core

/** Options of one navigate call, handed on to the navigator. */
class NavOptions
