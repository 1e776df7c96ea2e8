/*
 * Builds the serializer the child stack uses to save and restore its Config entries.
 */
package app.chat

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

class ConfigSerializerHolder {
    companion object {
        @JvmField
        val instance = ConfigSerializerHolder()
    }

    /**
     * The class array and the serializer array are matched by position, so a new Config subtype
     * needs an entry at the same index in both.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Config> =
        SealedClassSerializer(
            "com.x.grok.history.DefaultGrokHistoryRootComponent.Config", Config::class,
            arrayOf(
                Config.History::class,
                Config.Settings::class,
                Config.Tasks::class
            ), arrayOf(
                Config.History.serializer(),
                Config.Settings.serializer(),
                Config.Tasks.serializer()
            )
        )
}
