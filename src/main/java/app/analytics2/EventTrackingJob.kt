/*
 * Collects the points store's event flow with a scoring collector until the flow completes or is
 * cancelled.
 */
package app.analytics2

class EventTrackingJob(private val feedbackController: FeedbackController) {
    suspend fun run() {
        val c = feedbackController
        val sourceFlow = c.pointsStore.events()
        sourceFlow.collect(EventFlowCollector(0, c))
    }
}
