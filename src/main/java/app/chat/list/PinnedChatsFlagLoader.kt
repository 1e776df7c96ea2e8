/*
 * Reads the pinned-chats flag from settings once and caches it, false included. The mutex keeps
 * concurrent first calls from querying settings more than once.
 */
package app.chat.list

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PinnedChatsFlagLoader(
    val settings: BillingOptions,
) {
    val mutex = Mutex()
    var cachedPinnedChatsEnabled: Boolean? = null

    suspend fun isAndroidPinnedChatsEnabled(): Boolean {
        return mutex.withLock {
            // Returning from inside the inline withLock block exits the function and releases the
            // lock.
            cachedPinnedChatsEnabled?.let { return it }

            val isEnabled = settings.isEnabled(RateLimitFlag.ANDROID_PINNED_CHATS_ENABLED)
            cachedPinnedChatsEnabled = isEnabled
            isEnabled
        }
    }
}
