package app.flow2

import kotlinx.coroutines.flow.StateFlow

/** What a [SharingStrategy] watches: the number of subscribers of the shared flow. */
class HeadlineLambda(@JvmField val subscriptionCount: StateFlow<Int>)
