// Stands in for lifecycle-viewmodel-savedstate's internal `ViewModelStoreOwner.savedStateHandlesVM`
// accessor (SavedStateHandleSupport), which the served artifact does not expose: the owner's
// view model that keeps the SavedStateHandles by key.
package androidx.lifecycle

import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras

object h0_2 {
    class HandlesViewModel : ViewModel() {
        val handles = LinkedHashMap<String, SavedStateHandle>()
    }

    @JvmStatic
    fun f(owner: ViewModelStoreOwner): HandlesViewModel =
        ViewModelProvider.create(
            owner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = HandlesViewModel() as T
            },
        )["androidx.lifecycle.internal.SavedStateHandlesVM", HandlesViewModel::class]
}
