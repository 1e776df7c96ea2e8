package handlerconfig

/** How much the handlers log. */
enum class LogLevel {
    OFF,
    ERROR,
    DEBUG,
}
