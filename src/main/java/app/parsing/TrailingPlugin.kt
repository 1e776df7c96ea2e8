package app.parsing

/** Marks a parser plugin whose block takes lazy continuation lines. */
interface TrailingPlugin
