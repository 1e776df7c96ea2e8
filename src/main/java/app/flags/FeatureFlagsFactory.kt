package app.flags

import app.serialization.JsonProviderHolder
import dagger.internal.Factory
import kotlinx.serialization.json.Json

/**
 * The conversation repository's JSON format (its loaders decode the cards that responses carry):
 * the app's shared format, which needs nothing injected.
 */
class FeatureFlagsFactory : Factory<Json> {
    override fun get(): Json = JsonProviderHolder.INSTANCE.get()

    companion object {
        val instance = FeatureFlagsFactory()
    }
}
