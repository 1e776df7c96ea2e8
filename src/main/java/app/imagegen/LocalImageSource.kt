package app.imagegen

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/** The images stored on the device, read through the application context's content resolver. */
class LocalImageSource(val context: Context) {
    /** Whether [mediaObserver] is registered on the images' content URI. */
    val observerRegistered = AtomicBoolean(false)

    /** The latest images (content URIs), newest first, as last queried. */
    val queryStateFlow = MutableStateFlow<List<String>>(emptyList())

    /** Queries the images again whenever the device's images change. */
    val mediaObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            queryStateFlow.value = queryImages()
        }
    }

    /** The newest [LATEST_COUNT] images, newest first; empty when they cannot be read. */
    fun queryImages(): List<String> {
        val cursor = try {
            context.contentResolver.query(
                CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC",
            )
        } catch (e: SecurityException) {
            null
        } ?: return emptyList()
        return cursor.use {
            val photos = ArrayList<String>()
            while (photos.size < LATEST_COUNT && it.moveToNext()) {
                photos.add(ContentUris.withAppendedId(CONTENT_URI, it.getLong(0)).toString())
            }
            photos
        }
    }

    /** Stops following the images; nothing happens when the observer is not registered. */
    fun unregisterObserver() {
        if (observerRegistered.getAndSet(false)) {
            context.contentResolver.unregisterContentObserver(mediaObserver)
        }
    }

    companion object {
        @JvmField
        val CONTENT_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        const val LATEST_COUNT = 30
    }
}
