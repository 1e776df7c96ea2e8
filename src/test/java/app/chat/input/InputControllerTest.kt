package app.chat.input

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import ai.x.grok.requests
import voice.repo.authInit
import android.content.Context
import app.analytics2.Analytics
import app.analytics2.GrokConfig
import app.auth.CoroutineContextHolder
import app.upload.FileUploadRepository
import app.uri.UriKey
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The input controller refusing an attached file over the upload size limit. */
@RunWith(RobolectricTestRunner::class)
class InputControllerTest {
    private val server = standInServer()
    private val clients = standInClients()
    private val analytics = answering<Analytics>()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The auth object built here is passed to FileUploadRepository as its CoroutineContextHolder
     * in both tests.
     */
    private val auth = authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics)

    @After
    fun stop() = server.close()

    @Test
    fun aFileOverTheSizeLimitIsNotUploaded() = runBlocking {
        val file = File.createTempFile("big", ".bin").apply { deleteOnExit() }
        // Setting the length writes no data: 20 × 1,048,576 + 1 gives 20,971,521 bytes, one byte
        // past 20 MiB.
        java.io.RandomAccessFile(file, "rw").use { it.setLength(20L * 1048576 + 1) }
        val uri = "file://" + file.absolutePath
        val repository = FileUploadRepository(context, clients, auth as CoroutineContextHolder, GrokConfig(), analytics)
        val controller = InputController(
            context, ImageLoader.Builder(context).build(), repository, analytics, SupervisorJob(), Dispatchers.IO,
        )

        controller.startUpload(uri)

        assertEquals(emptyList<InputAttachmentState>(), controller.onAllUploadsComplete(setOf(UriKey(uri))))
        assertTrue(repository.metadataCache.isEmpty())
    }

    @Test
    fun aFileAttachedAgainAfterItChangedUploadsItsNewBytes() = runBlocking {
        val file = File.createTempFile("notes", ".txt").apply { deleteOnExit() }
        file.writeText("first")
        val uri = "file://" + file.absolutePath
        // Collects each UploadFile request body, decoded with its adapter, in the order it
        // arrives.
        val uploaded = server.requests("/pellevo.Chat/UploadFile", pellevo.UploadFileRequest.ADAPTER)
        val repository = FileUploadRepository(context, clients, auth as CoroutineContextHolder, GrokConfig(), analytics)
        val controller = InputController(
            context, ImageLoader.Builder(context).build(), repository, analytics, SupervisorJob(), Dispatchers.IO,
        )

        controller.startUpload(uri)
        // The test awaits completion before rewriting the file, so the first upload reads "first".
        // The second attach of the same uri must then read the file again rather than reuse the
        // earlier result.
        controller.onAllUploadsComplete(setOf(UriKey(uri)))
        file.writeText("second")
        controller.startUpload(uri)
        controller.onAllUploadsComplete(setOf(UriKey(uri)))

        assertEquals(listOf("first", "second"), uploaded.map { it.content.utf8() })
    }
}
