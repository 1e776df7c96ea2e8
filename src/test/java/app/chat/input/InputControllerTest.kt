package app.chat.input

import voice.repo.authInit
import android.content.Context
import app.analytics2.Analytics
import app.analytics2.GrokConfig
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.upload.FileUploadRepository
import app.uri.UriKey
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer
import java.io.File
import java.lang.reflect.Proxy

/** The input controller uploading an attached file to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InputControllerTest {
    private val server = StandInServer.start()
    private val clients = System.setProperty("grok.host", server.url).let {
        ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    }
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    private val context: Context = RuntimeEnvironment.getApplication()
    private val auth = authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics)

    @After
    fun stop() = server.close()

    @Test
    fun uploadsAnAttachmentAndReportsItsMetadata() = runBlocking {
        val file = File.createTempFile("notes", ".txt").apply { writeText("some notes"); deleteOnExit() }
        val uri = "file://" + file.absolutePath
        val repository = FileUploadRepository(context, clients, auth as CoroutineContextHolder, GrokConfig(), analytics)
        val controller = InputController(
            context, ImageLoader.Builder(context).build(), repository, analytics, SupervisorJob(), Dispatchers.IO,
        )

        controller.startUpload(uri)
        val done = controller.onAllUploadsComplete(setOf(UriKey(uri)))

        assertEquals(1, done.size)
        assertEquals(file.name, done[0].fileMetadata?.file_name)
        assertNotNull(repository.metadataCache[uri])
    }

    @Test
    fun aFileOverTheSizeLimitIsNotUploaded() = runBlocking {
        val file = File.createTempFile("big", ".bin").apply { deleteOnExit() }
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
}
