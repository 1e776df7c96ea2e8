package app.billing

import com.arkivanov.essenty.lifecycle.Lifecycle

/** Ends the upgrade screen's billing connection when the screen is destroyed. */
class ActionModeCallback(
    private val lifecycle: Lifecycle,
    private val component: SuperGrokWithUpgradeComponent,
) : Lifecycle.Callbacks {
    override fun onDestroy() {
        lifecycle.unsubscribe(this)
        component.billingClient.endConnection()
    }
}
