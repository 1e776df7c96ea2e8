package handlerconfig

/** The handlers' configuration. */
class Config(@JvmField val enabled: Boolean = true)
