package app.serialization

import javax.inject.Provider
import kotlinx.serialization.json.Json

/** The shared JSON format binding; fields the app does not know are skipped. */
enum class JsonProviderHolder : Provider<Json> {
    INSTANCE;

    private val json = Json { ignoreUnknownKeys = true }

    override fun get(): Json = json
}
