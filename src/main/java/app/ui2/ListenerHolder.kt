package app.ui2

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The install-state listener the update checker registers. The app never starts an update
 * download itself (the update is offered through the store), so install states leave the
 * checker's state as it is.
 */
class ListenerHolder(val checker: AppUpdateChecker) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
    }
}
