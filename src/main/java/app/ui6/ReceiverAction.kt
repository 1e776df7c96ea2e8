package app.ui6

/** A no-argument callback the settings' reset jobs invoke (the navigation handlers are Function0). */
typealias ReceiverAction = () -> Any?
