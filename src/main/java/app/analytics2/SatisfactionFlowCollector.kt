/*
 * Collects the owner's event-tracker flow with a FeedCollector bound to the owner until the flow
 * ends or is cancelled.
 */
package app.analytics2

import app.imagefeed.FeedCollector

class SatisfactionFlowCollector(private val owner: GrokAnalyticsImpl) {
    suspend fun run() {
        owner.eventTracker.flow.collect(FeedCollector(12, owner))
    }
}
