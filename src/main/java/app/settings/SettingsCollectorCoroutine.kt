/*
 * A coroutine body that collects the given settings flow until it completes. Each value is handed
 * to one SettingsCollector built from the context and the four stores, passed in the order
 * received.
 */
package app.settings

import W2.e0_2
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SettingsCollectorCoroutine(
    private val settingsFlow: Flow<*>,
    private val context: Context,
    private val firstStore: e0_2,
    private val secondStore: e0_2,
    private val thirdStore: e0_2,
    private val fourthStore: e0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settingsFlow.collect(SettingsCollector(context, firstStore, secondStore, thirdStore, fourthStore))
    }
}
