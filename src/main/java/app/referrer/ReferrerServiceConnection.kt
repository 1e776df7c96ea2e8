package app.referrer

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import referrer.ReferrerClient
import referrerapi.ReferrerService

/**
 * The connection to the Play Store's install referrer service: connected, the client holds the
 * service (state 2) and the listener hears 0; disconnected, the client drops it (state 0).
 */
class ReferrerServiceConnection(private val client: ReferrerClient, private val listener: ReferrerSetupListener) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        client.service = binder?.queryLocalInterface(DESCRIPTOR) as? ReferrerService
        client.state = 2
        listener.onSetupFinished(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.service = null
        client.state = 0
    }

    private companion object {
        const val DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"
    }
}
