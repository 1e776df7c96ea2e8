// Stands in for androidx.activity.result.ActivityResultCallback (androidx.activity, served from
// Google's Maven only).
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
