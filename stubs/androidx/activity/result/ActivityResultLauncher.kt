// Stands in for androidx.activity.result.ActivityResultLauncher (androidx.activity, served from
// Google's Maven only).
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
