package app.flow2

import kotlinx.coroutines.flow.SharingStarted

/**
 * Sharing while there are subscribers: stops [stopTimeoutMillis] after the last one leaves and
 * forgets the replay cache [replayExpirationMillis] after that (coroutines' WhileSubscribed).
 */
class VideoMode(
    @JvmField val stopTimeoutMillis: Long,
    @JvmField val replayExpirationMillis: Long,
) : SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
