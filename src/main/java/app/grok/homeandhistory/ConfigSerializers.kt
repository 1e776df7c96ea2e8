/*
 * Builds the polymorphic serializer for Config, with History as an object and Home through
 * HomeSerializer. The subclass array and the serializer array are matched by position, so both
 * must keep the same order. The serial name strings are written as type markers. Renaming them
 * stops data saved under the old names from being read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.homeandhistory

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
object ConfigSerializers {
    fun serializer(): KSerializer<Config> = SealedClassSerializer(
        "com.x.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent.Config",
        Config::class,
        arrayOf<KClass<out Config>>(
            History::class,
            Home::class
        ),
        arrayOf<KSerializer<out Config>>(
            ObjectSerializer(
                "com.x.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent.Config.History",
                History
            ),
            HomeSerializer
        )
    )
}
