package app.billing

import kotlinx.coroutines.launch

/**
 * Kind 0: once billing is set up, the upgrade screen loads the user's subscriptions and then the
 * store's offers.
 */
class FeedbackAnalytics(private val component: SuperGrokWithUpgradeComponent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        component.coroutineScope.launch {
            component.fetchSubscriptionsContinuation()
            offersLoadContinuation(component)
        }
    }
}
