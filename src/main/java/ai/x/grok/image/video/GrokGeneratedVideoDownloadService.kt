/*
 * Downloads a video from a URL as a foreground service and posts a notification saying whether it
 * worked. onStartCommand reads the intent extras, creates the notification channel and goes
 * foreground with an ongoing notification. It then launches the download on a scope tied to
 * mainContext. When an audio URL is given, TempFileProcessor does the work on ioContext; otherwise
 * config.download does. The finished or failed notification reuses startId as its id, so it
 * replaces the ongoing one. onDestroy cancels the scope, which stops any download still running.
 */
package ai.x.grok.image.video

import ai.x.grok.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import app.analytics2.BillingOptions
import app.cache.ResultCache
import app.chat.media.DownloadsCopy
import app.media.transcode.ConfigState
import app.media.transcode.DownloadDependencies
import app.media.transcode.ServiceComponentFactory
import app.media.transcode.TempFileProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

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
    /**
     * SupervisorJob keeps one failed download from cancelling others started on this service, and
     * mainContext runs the notification calls after each download.
     */
    private val scope = CoroutineScope(SupervisorJob() + mainContext)

    /** Saves the video into Downloads (with its audio muxed in when there is an audio URL), then notifies done or failed. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val videoUrl = intent!!.getStringExtra(EXTRA_VIDEO_URL)!!
        val audioUrl = intent.getStringExtra(EXTRA_AUDIO_URL)
        val bundle = intent.getBundleExtra(EXTRA_AUTH_HEADERS)
        // A missing bundle gives an empty header map, and a key whose value is null maps to an
        // empty string.
        val headers = bundle?.keySet()?.associateWith { bundle.getString(it).orEmpty() }.orEmpty()
        val notifications = ServiceComponentFactory(this, 1).invoke() as NotificationManager
        notifications.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.video_download_channel), NotificationManager.IMPORTANCE_LOW)
        )
        // startId is the notification id, and setProgress(0, 0, true) shows an indeterminate bar.
        startForeground(startId, notification(R.string.video_download_running).setOngoing(true).setProgress(0, 0, true).build())
        val config = ServiceComponentFactory(this, 0).invoke() as ConfigState
        val save = DownloadsCopy(this, Uri.parse(videoUrl).lastPathSegment)
        scope.launch {
            val done =
                try {
                    val uri =
                        if (audioUrl == null) {
                            config.download(save, videoUrl, headers, null)
                        } else {
                            // The result is cast to Uri, so either branch must yield the saved
                            // file's Uri.
                            withContext(ioContext) { TempFileProcessor(config, save, videoUrl, headers, audioUrl).process(this) }
                        } as Uri
                    // FLAG_GRANT_READ_URI_PERMISSION lets the app that opens the video read the
                    // Uri.
                    val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    notification(R.string.video_download_done)
                        .setContentIntent(PendingIntent.getActivity(this@GrokGeneratedVideoDownloadService, startId, view, PendingIntent.FLAG_IMMUTABLE))
                } catch (e: CancellationException) {
                    // Rethrowing lets scope.cancel end the coroutine instead of posting the failed
                    // notification.
                    throw e
                } catch (e: Exception) {
                    notification(R.string.video_download_failed)
                }
            // DETACH leaves the notification in place, and the notify below replaces it under the
            // same id with one that closes when tapped.
            stopForeground(STOP_FOREGROUND_DETACH)
            notifications.notify(startId, done.setAutoCancel(true).build())
            // stopSelf(startId) stops the service only if no later start has arrived.
            stopSelf(startId)
        }
        // The service is not restarted after its process is killed.
        return START_NOT_STICKY
    }

    private fun notification(title: Int): Notification.Builder =
        Notification.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.grok_logo).setContentTitle(getString(title))

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val DEFAULT_FLAGS = 0
        const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
        const val EXTRA_AUDIO_URL = "EXTRA_AUDIO_URL"
        const val EXTRA_AUTH_HEADERS = "EXTRA_AUTH_HEADERS"

        /** The notification channel of the video downloads (its id is the app's own choice). */
        const val CHANNEL_ID = "video_download"
    }
}
