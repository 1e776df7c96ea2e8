// Stands in for the image loader library (coil 2, an Android AAR not served here): the members the app
// calls. Loads a request's data (an http(s) URL, through app.grok.Hosts, or a content/file Uri) with
// OkHttp or the ContentResolver and decodes it with Android's BitmapFactory; no caches, no transforms.
package coil

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.grok.Hosts
import coil.decode.DataSource
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import image.loading.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

interface ImageLoader {
    fun enqueue(request: ImageRequest): Disposable

    suspend fun execute(request: ImageRequest): ImageResult

    class Builder(private val context: Context) {
        fun build(): ImageLoader = RealImageLoader(context.applicationContext ?: context, Hosts.client(OkHttpClient()))
    }
}

internal class RealImageLoader(private val context: Context, private val client: OkHttpClient) : ImageLoader {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun enqueue(request: ImageRequest): Disposable {
        val job = scope.async { execute(request) }
        return object : Disposable {
            override val job = job
        }
    }

    override suspend fun execute(request: ImageRequest): ImageResult = withContext(Dispatchers.IO) {
        try {
            val (bytes, source) = fetch(request.data)
            // The request's size resolver is never read, so the bitmap is decoded at full size,
            // whereas coil samples it down to the requested size.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("cannot decode ${request.data}")
            SuccessResult(BitmapDrawable(context.resources, bitmap), request, source, null, null, false, false)
        } catch (e: Exception) {
            ErrorResult(null, request, e)
        }
    }

    private fun fetch(data: Any?): Pair<ByteArray, DataSource> {
        // Any data besides an http(s) URL is read as a Uri string, so a drawable resource Int,
        // which coil loads, fails here.
        val text = data?.toString() ?: throw IllegalArgumentException("no data")
        if (text.startsWith("http://") || text.startsWith("https://")) {
            client.newCall(Request.Builder().url(Hosts.of(text)).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                return response.body!!.bytes() to DataSource.NETWORK
            }
        }
        val stream = context.contentResolver.openInputStream(Uri.parse(text)) ?: throw IOException("cannot open $text")
        return stream.use { it.readBytes() } to DataSource.DISK
    }
}
