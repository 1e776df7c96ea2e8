package handlerconfig

/** The handlers' default configuration values. */
class Defaults {
    @JvmField val logLevel: LogLevel = LogLevel.OFF
}
