/*
 * Pairs a connection event with a boolean flag, for use with combine.
 */
package app.grok.voice

internal val StatePairFactory: suspend (ConnectionEvent, Boolean) -> Pair<ConnectionEvent, Boolean> =
    { event: ConnectionEvent, enabled: Boolean -> event to enabled }
