// Stands in for androidx.activity.result.contract.ActivityResultContracts (androidx.activity, served
// from Google's Maven only). No system dialog exists here: a permission request is answered with the
// grants the platform already holds.
package androidx.activity.result.contract

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest

class ActivityResultContracts private constructor() {
    class RequestPermission : ActivityResultContract<String, Boolean>() {
        override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean> =
            SynchronousResult(context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED)
    }

    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun getSynchronousResult(
            context: Context,
            input: Array<String>,
        ): SynchronousResult<Map<String, Boolean>> =
            SynchronousResult(input.associateWith { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
    }

    /** The photo picker: no picker runs here, so no photo is chosen. */
    class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {
        override fun getSynchronousResult(context: Context, input: PickVisualMediaRequest): SynchronousResult<Uri?> =
            SynchronousResult(null)
    }

    /** The document picker: no picker runs here, so it picks the documents a test put in [picked], else none. */
    class OpenMultipleDocuments : ActivityResultContract<Array<String>, List<Uri>>() {
        override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<List<Uri>> =
            SynchronousResult(picked.toList())

        companion object {
            val picked = mutableListOf<Uri>()
        }
    }
}
