package app.upload

import android.content.Context
import app.analytics2.Analytics
import app.chat.ChatHolderFactory
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The user's HTTP service: its requests carry the user's request-header set, run on [ioContext]
 * and report to [analytics].
 */
class HttpService(
    @JvmField val context: Context,
    @JvmField val headerProviders: Set<*>,
    @JvmField val ioContext: CoroutineDispatcher,
    @JvmField val sharedContext: CoroutineDispatcher,
    @JvmField val clients: ChatHolderFactory,
    @JvmField val analytics: Analytics,
)
