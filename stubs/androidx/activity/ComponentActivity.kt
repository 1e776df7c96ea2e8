// Stands in for androidx.activity.ComponentActivity (androidx.activity, served from Google's Maven only):
// an Activity that is a LifecycleOwner and ViewModelStoreOwner, built on the real androidx.lifecycle
// desktop artifacts; the lifecycle follows the platform callbacks that Robolectric drives, and the view model store
// outlives a configuration change.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {
    // createUnsafe: the desktop registry's main-thread check knows no Android main looper
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    // Kept across a configuration change (its non-configuration instance), as the library's activity keeps it.
    private var store: ViewModelStore? = null
    override val viewModelStore: ViewModelStore
        get() = store ?: (lastNonConfigurationInstance as? ViewModelStore ?: ViewModelStore()).also { store = it }

    override fun onRetainNonConfigurationInstance(): Any = viewModelStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }

    /** Launching answers at once with the contract's synchronous result; no activity is started. */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> =
        object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                contract.getSynchronousResult(this@ComponentActivity, input)?.let { callback.onActivityResult(it.value) }
            }
        }
}
