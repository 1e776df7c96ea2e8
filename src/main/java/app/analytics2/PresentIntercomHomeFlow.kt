/*
 * Initializes the analytics session for the manager first, then opens the Intercom messenger on
 * its Home space.
 */
package app.analytics2

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

internal class PresentIntercomHomeFlow(
    val manager: GrokAnalyticsImpl,
) {
    suspend fun run() {
        GrokAnalyticsImpl.initializeSession(manager)
        Intercom.client().present(IntercomSpace.Home)
    }
}
