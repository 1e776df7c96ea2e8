package app.billing

import app.core.SuperGrokCallbacks
import com.arkivanov.decompose.ComponentContext
import navigation.deeplink.SuperGrokArgs

/** Creates the SuperGrok upgrade child of the root (the upgrade component factory). */
interface BillingHolder {
    fun create(componentContext: ComponentContext, args: SuperGrokArgs, callbacks: SuperGrokCallbacks): SuperGrokWithUpgradeComponent
}
