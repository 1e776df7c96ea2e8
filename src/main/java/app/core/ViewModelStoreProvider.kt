package app.core

import androidx.lifecycle.ViewModelStore

/** Keeps the view models of back stack entries, one store per entry id. */
interface ViewModelStoreProvider {
    fun getViewModelStore(backStackEntryId: String): ViewModelStore
}
