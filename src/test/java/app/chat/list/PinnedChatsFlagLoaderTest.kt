/*
 * Checks that PinnedChatsFlagLoader reads the pinned-chats flag from BillingOptions once and
 * answers later calls from that first result. A java.lang.reflect.Proxy implements BillingOptions,
 * records each flag it is asked for, and answers with the current value of enabled.
 */
package app.chat.list

import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class PinnedChatsFlagLoaderTest {

    @Test
    fun looksTheFlagUpOnceAndKeepsIt() = runBlocking {
        val asked = mutableListOf<Any?>()
        var enabled = true
        // Only the flag lookups are answered; nothing else is called.
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingOptions::class.java)) { _, method, args ->
            check(method.name == "isEnabled" || method.name == "isFeatureEnabled") { method.name }
            asked += args[0]
            enabled
        } as BillingOptions
        val loader = PinnedChatsFlagLoader(flags)

        assertTrue(loader.isAndroidPinnedChatsEnabled())
        enabled = false
        // The first answer stands for later calls.
        assertTrue(loader.isAndroidPinnedChatsEnabled())
        // A single recorded lookup shows that the second call never reached BillingOptions.
        assertEquals(listOf<Any?>(RateLimitFlag.ANDROID_PINNED_CHATS_ENABLED), asked)
    }
}
