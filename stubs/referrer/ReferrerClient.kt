// Stands in for the Install Referrer library's client (com.android.installreferrer, Google's Maven
// only): its connection state (0 disconnected, 1 connecting, 2 connected) and bound service.
package referrer

import android.content.Context
import android.content.ServiceConnection
import referrerapi.ReferrerService

class ReferrerClient(val context: Context) {
    var state = 0
    var service: ReferrerService? = null
    var connection: ServiceConnection? = null
}
