/*
 * Builds the kotlinx.serialization serializer for the sealed Config hierarchy used by the settings
 * child stack. Each of the five subclasses is an object, serialized by an object serializer under
 * its own serial name with no fields. The file-level suppression and the opt-in allow the
 * library's internal serializer classes to be constructed directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settings.stack

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object ConfigSerializerProvider {

    /**
     * SealedClassSerializer pairs subclasses and subclassSerializers by position, so both arrays
     * must list the same classes in the same order. A new Config subclass needs an entry in each.
     * The serial names identify saved configurations, so changing one stops previously saved
     * stacks from matching that subclass.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<Config> =
        SealedClassSerializer(
            serialName = "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config",
            baseClass = Config::class,
            subclasses = arrayOf(
                Config.DataControls::class,
                Config.RecentlyDeletedConversation::class,
                Config.Root::class,
                Config.SharedLinks::class,
                Config.UserProfile::class,
            ),
            subclassSerializers = arrayOf(
                ObjectSerializer(
                    "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.DataControls",
                    Config.DataControls,
                    emptyArray(),
                ),
                ObjectSerializer(
                    "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.RecentlyDeletedConversation",
                    Config.RecentlyDeletedConversation,
                    emptyArray(),
                ),
                ObjectSerializer(
                    "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.Root",
                    Config.Root,
                    emptyArray(),
                ),
                ObjectSerializer(
                    "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.SharedLinks",
                    Config.SharedLinks,
                    emptyArray(),
                ),
                ObjectSerializer(
                    "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.UserProfile",
                    Config.UserProfile,
                    emptyArray(),
                ),
            ),
            classAnnotations = emptyArray(),
        )

}
