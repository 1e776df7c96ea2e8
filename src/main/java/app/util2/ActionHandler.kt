package app.util2

/** The handler a feed stream or a navigation host is given; its holders only pass it on. */
interface ActionHandler
