package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import app.grok.Hosts
import com.google.android.gms.internal.measurement.G1_2
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Saves media to the device for the screens that offer it: the activity graph's mediaDownloader,
 * which the media pager, the share chooser, the image actions and the history list take. The image
 * feed's Save runs [startDownload]; the video download service is started with [context] and the
 * user's [headerProviders].
 */
class MediaDownloader(
    @JvmField val context: Context,
    private val client: OkHttpClient,
    @JvmField val headerProviders: Set<*>,
) {
    /**
     * Fetches [url] through the app's hosts with the user's auth headers and saves it under its name
     * in the public pictures directory ([isVideo]: movies), never over a file already there, scanned
     * so the gallery lists it. A url-less media (a picked local image) has nothing to fetch; a failed
     * fetch is logged.
     */
    suspend fun startDownload(url: String?, isVideo: Boolean) {
        url ?: return
        withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(Hosts.of(url))
                G1_2.k(request, headerProviders)
                client.newCall(request.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Download failed with HTTP ${response.code}: $url")
                    val directory = Environment.getExternalStoragePublicDirectory(
                        if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
                    )
                    directory.mkdirs()
                    val destination = File(directory, Uri.parse(url).lastPathSegment!!)
                    if (!destination.exists()) {
                        try {
                            destination.outputStream().use { response.body!!.byteStream().copyTo(it) }
                        } catch (e: IOException) {
                            destination.delete()
                            throw e
                        }
                    }
                    MediaScannerConnection.scanFile(context, arrayOf(destination.absolutePath), null, null)
                }
            } catch (e: IOException) {
                val entry = LogEntry(LogRegistry.formatMessage("MediaDownloader", "Couldn't save $url"), e)
                LogRegistry.loggers.values
                    .filter { logger -> logger.minLevel <= LogLevel.Error }
                    .forEach { logger -> logger.log("MediaDownloader", entry, "Couldn't save $url") }
            }
        }
    }
}
