package permissions

import androidx.fragment.app.FragmentActivity
import app.ui2.PermissionCallbacks
import app.ui2.PermissionLauncher
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** Builds the activity's permission launcher; it must run before the activity is started. */
class PermissionRequester(private val providers: LauncherProviders) {
    fun create(activity: FragmentActivity): PermissionLauncher =
        PermissionLauncher(
            activity,
            (providers.owner as Provider<*>).get() as PermissionCallbacks,
            (providers.delegate as Provider<*>).get() as CoroutineContext,
        )
}
