package app.flags

import app.analytics2.BillingOptions
import app.analytics2.GrokConfig
import dagger.internal.Factory

/** Provides the remote feature flags (GrokConfig, which needs nothing injected). */
class FeatureFlagsFactory : Factory<BillingOptions> {
    override fun get(): BillingOptions = GrokConfig()

    companion object {
        val instance = FeatureFlagsFactory()
    }
}
