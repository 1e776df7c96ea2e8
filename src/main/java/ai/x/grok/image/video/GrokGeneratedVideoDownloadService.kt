package ai.x.grok.image.video

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.analytics2.BillingOptions
import app.cache.ResultCache
import app.media.transcode.DownloadDependencies
import kotlin.coroutines.CoroutineContext

/**
 * The foreground service that saves a generated video (started with EXTRA_VIDEO_URL,
 * EXTRA_AUDIO_URL and EXTRA_AUTH_HEADERS). Built by the graph
 * (app/chat/list/ServiceProviderFactory.kt case 8); app/media/transcode/ServiceComponentFactory.java
 * reads its fields.
 */
class GrokGeneratedVideoDownloadService(
    @JvmField val dependencies: DownloadDependencies,
    @JvmField val videoFetcher: ResultCache,
    @JvmField val mainContext: CoroutineContext,
    @JvmField val ioContext: CoroutineContext,
    @JvmField val featureFlags: BillingOptions,
) : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
