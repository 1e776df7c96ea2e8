package app.log

import logging.LogLevel
import logging.LogRegistry

// Short logging calls: each message goes to the registered loggers whose level lets it through,
// and a lazy message is built only when one does.

private fun loggersAt(level: LogLevel) = LogRegistry.loggers.values.filter { it.minLevel <= level }

/** Logs a debug message built by [message]. */
fun log(message: () -> String) {
    val loggers = loggersAt(LogLevel.Debug)
    if (loggers.isEmpty()) return
    val text = message()
    for (logger in loggers) logger.debug(null, text)
}

/** Logs [message] at debug level. */
fun debugD(message: String) {
    for (logger in loggersAt(LogLevel.Debug)) logger.debug(null, message)
}

/** Logs an info message built by [message]. */
fun logI(message: () -> String) {
    val loggers = loggersAt(LogLevel.Info)
    if (loggers.isEmpty()) return
    val text = message()
    for (logger in loggers) logger.info(null, text, null)
}

/** Logs [message] at error level. */
fun logE(message: String) {
    for (logger in loggersAt(LogLevel.Error)) logger.error(null, null, message)
}
