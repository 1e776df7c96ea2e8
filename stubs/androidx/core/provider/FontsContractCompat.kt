// Stands in for androidx.core's FontsContractCompat (androidx.core, Google Maven only): only its
// FontRequestCallback, which a downloadable-font request answers with a typeface or a failure reason.
package androidx.core.provider

import android.graphics.Typeface

class FontsContractCompat private constructor() {
    open class FontRequestCallback {
        open fun onTypefaceRetrieved(typeface: Typeface) {}

        open fun onTypefaceRequestFailed(reason: Int) {}
    }
}
