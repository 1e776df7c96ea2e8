package app.media.transcode

import android.content.Context
import app.analytics2.BillingOptions
import app.cache.ResultCache
import app.grok.Hosts
import http.OkHttpClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * Fetches the files of a generated video for the download service (built by
 * ServiceComponentFactory kind 0 from the service's fields).
 */
class ConfigState(
    @JvmField val context: Context,
    @JvmField val clientHolder: OkHttpClientHolder,
    @JvmField val dependencies: DownloadDependencies,
    @JvmField val videoFetcher: ResultCache,
    @JvmField val featureFlags: BillingOptions,
    @JvmField val ioContext: CoroutineContext,
) {
    /**
     * Fetches [path] with the request headers [options] and hands the file to [block]; the file
     * is deleted once [block] returns (UseTempFileContinuation).
     */
    suspend fun download(block: (File) -> Any?, path: String, options: Map<String, String>, cacheKey: String?): Any? =
        withContext(ioContext) {
            @Suppress("UNCHECKED_CAST")
            val fetch = UseTempFileContinuation(this@ConfigState, path, options, block, null) as suspend CoroutineScope.() -> Any?
            fetch()
        }

    companion object {
        /** Downloads [url] with the request headers [options] into a new file of the cache directory. */
        @JvmStatic
        fun fetchFile(state: ConfigState, url: String, options: Map<*, *>): File {
            val request = Request.Builder().url(Hosts.of(url))
            options.forEach { (name, value) -> request.header(name.toString(), value.toString()) }
            Hosts.client(state.clientHolder.client).newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Download failed with HTTP ${response.code}: $url")
                val file = File.createTempFile("download", null, state.context.cacheDir)
                file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                return file
            }
        }
    }
}
