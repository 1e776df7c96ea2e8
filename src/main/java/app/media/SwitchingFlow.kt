package app.media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each value of [source] paired with [extra] (kind 7: a track's muted flag with its kind; kind 8: a
 * publication's track with the publication).
 */
class SwitchingFlow(source: Flow<*>, extra: Any?, kind: Int) : Flow<Pair<Any?, Any?>> by source.map({ it to extra })
