package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * The navigation controller's view model: it keeps one ViewModelStore per back stack entry id, so
 * entries' view models outlive configuration changes and are cleared with it (built by
 * ActivityNavigatorLambda kind 2).
 */
class ImageFeedInput : ViewModel(), ViewModelStoreProvider {
    private val viewModelStores = mutableMapOf<String, ViewModelStore>()

    override fun getViewModelStore(backStackEntryId: String): ViewModelStore =
        viewModelStores.getOrPut(backStackEntryId) { ViewModelStore() }

    override fun onCleared() {
        viewModelStores.values.forEach { it.clear() }
        viewModelStores.clear()
    }
}
