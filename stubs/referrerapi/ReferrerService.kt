// Stands in for the Install Referrer library's IGetInstallReferrerService (Google Maven only).
package referrerapi

import android.os.Bundle
import android.os.RemoteException

interface ReferrerService {
    @Throws(RemoteException::class)
    fun fetchReferrer(request: Bundle): Bundle
}
