// Stands in for the Install Referrer library's client (com.android.installreferrer, Google's Maven
// only): its connection state (0 disconnected, 1 connecting, 2 connected, 3 closed) and bound service.
package referrer

import android.content.Context
import android.content.ServiceConnection
import referrerapi.ReferrerService

class ReferrerClientState(val context: Context) {
    @JvmField var connectionState = 0
    @JvmField var service: ReferrerService? = null
    var connection: ServiceConnection? = null

    /** The name the Kotlin callers read [connectionState] by. */
    var state: Int
        get() = connectionState
        set(value) { connectionState = value }
}

typealias ReferrerClient = ReferrerClientState
