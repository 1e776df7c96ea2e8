// Stands in for the Install Referrer library's IGetInstallReferrerService (Google Maven only).
package referrerapi

import android.os.Bundle

interface ReferrerService {
    fun fetchReferrer(request: Bundle): Bundle
}
