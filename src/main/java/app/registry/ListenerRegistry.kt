package app.registry

/** The registry a composer remembers (ChatUtils.newBufferFrom); nothing registers with it. */
class ListenerRegistry
