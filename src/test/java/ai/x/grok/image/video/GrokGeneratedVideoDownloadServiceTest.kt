package ai.x.grok.image.video

import ai.x.grok.standInServer
import ai.x.grok.until
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import okhttp3.Headers.Companion.headersOf
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.Conversation
import pellevo.CreateConversationRequest
import pellevo.ToolOverrides
import stubserver.StandInMedia
import java.io.File

/** The generated-video download service, started as the image feed's Save starts it, saves the video into Downloads. */
@RunWith(RobolectricTestRunner::class)
class GrokGeneratedVideoDownloadServiceTest {
    private val server = standInServer()

    @After
    fun close() = server.close()

    /** A video made on the stand-in server: its URL, as the server's Make video answer names it. */
    private fun madeVideo(): String {
        val headers = headersOf("x-anonuserid", "video-user")
        val create = server.routes.handlers.getValue("/pellevo.Chat/CreateConversation")
        val conversation = Conversation.ADAPTER.decode(create(listOf(CreateConversationRequest.ADAPTER.encodeByteString(CreateConversationRequest())), headers).single())
        val request = AddResponseRequest(conversation_id = conversation.conversation_id, tool_overrides = ToolOverrides(video_gen = true))
        val steps = server.routes.handlers.getValue("/pellevo.Chat/AddResponse")(listOf(AddResponseRequest.ADAPTER.encodeByteString(request)), headers)
        return AddResponseResponse.ADAPTER.decode(steps.last()).streaming_video_generation_response!!.video_url!!
    }

    @Test
    fun aSavedVideoGoesIntoDownloadsWithItsNotifications() {
        val app = RuntimeEnvironment.getApplication()
        val url = madeVideo()
        val intent = Intent(app, GrokGeneratedVideoDownloadService::class.java)
            .putExtra("EXTRA_VIDEO_URL", url)
            .putExtra("EXTRA_AUDIO_URL", null as String?)
            .putExtra("EXTRA_AUTH_HEADERS", Bundle().apply { putString("Authorization", "Bearer stand-in") })
        val service = Robolectric.buildService(GrokGeneratedVideoDownloadService::class.java, intent).create().startCommand(0, 1).get()
        val title = { n: Notification? -> n?.extras?.getString(Notification.EXTRA_TITLE) }
        assertEquals("Downloading video", title(shadowOf(service).lastForegroundNotification))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until("done notification") { title(notifications.getNotification(1)) == "Video saved to Downloads" }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Uri.parse(url).lastPathSegment!!)
        assertEquals(StandInMedia.VIDEO, saved.readBytes().toByteString())
        assertEquals(saved.absolutePath, shadowOf(notifications.getNotification(1).contentIntent).savedIntent.data!!.path)
    }
}
