/*
 * Supplies view models by kind: kind 0 yields a new CleanupViewModel, and any other kind yields a
 * FragmentManagerViewModel built with true. The modelClass and extras arguments are not read.
 */
package app.lifecycle.cleanup

import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactory(
    private val kind: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when (kind) {
        0 -> CleanupViewModel() as T
        else -> FragmentManagerViewModel(true) as T
    }
}
