package app.referrer

import android.content.ServiceConnection
import app.analytics.InstallReferrerConnection
import referrer.ReferrerClient

/**
 * The connection to the Play Store's install referrer service: InstallReferrerConnection's referrer
 * kind, which keeps the service in the client (state 2) and hands the listener's dispatcher 0, and
 * drops it again on disconnect (state 0).
 */
class ReferrerServiceConnection(client: ReferrerClient, listener: ReferrerSetupListener) :
    ServiceConnection by InstallReferrerConnection(client, listener.dispatcher)
