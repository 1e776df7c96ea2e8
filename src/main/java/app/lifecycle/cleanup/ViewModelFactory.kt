package app.lifecycle.cleanup

import androidx.fragment.app.n0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val kind: Int
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: kind 0 yields CleanupViewModel, any other kind n0(true).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> CleanupViewModel() as T
        else -> n0(true) as T
    }
}
