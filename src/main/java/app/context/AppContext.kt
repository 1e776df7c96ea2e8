package app.context

/** What a settings-stack screen is handed by the stack: its back action (primary) as a tagged pair. */
typealias AppContext = app.core2.TaggedPair<*>
