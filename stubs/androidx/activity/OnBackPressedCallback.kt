// Stands in for androidx.activity's OnBackPressedCallback (Google Maven only): a back-press handler
// that can be switched on and off.
package androidx.activity

abstract class OnBackPressedCallback(private var enabled: Boolean) {
    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    abstract fun handleOnBackPressed()
}
