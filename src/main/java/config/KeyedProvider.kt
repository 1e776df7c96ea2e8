package config

import app.analytics2.BillingOptions
import app.feed.FeatureFlagsLoader
import javax.inject.Provider

/**
 * A keyed binding of the value its source provides (kind is the graph's binding key). Key 5 is the
 * image tab's config controller: the image tab's flags, read through the source's feature flags.
 */
class KeyedProvider(private val source: Any?, private val kind: Int) : Provider<Any?> {
    override fun get(): Any? {
        val value = (source as Provider<*>).get()
        return if (kind == 5) FeatureFlagsLoader(value as BillingOptions) else value
    }
}
