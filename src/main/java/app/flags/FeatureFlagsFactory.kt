package app.flags

import dagger.internal.Factory
import kotlinx.serialization.json.Json

/** Provides the Json the conversation repository decodes response cards with (unknown keys skipped). */
class FeatureFlagsFactory : Factory<Json> {
    override fun get(): Json = Json { ignoreUnknownKeys = true }

    companion object {
        val instance = FeatureFlagsFactory()
    }
}
