package stackcontent

import ai.x.grok.R
import ai.x.grok.requests
import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.main.ActivityGraph
import ai.x.grok.main.GrokActivity
import ai.x.grok.signInTestUser
import ai.x.grok.until
import ai.x.grok.networkComesBack
import ai.x.grok.GrokApplication
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.net.Uri
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.image.feed.SocketConnectionState
import app.socket.SharedSocket
import app.ui.click
import app.ui.describedNodes
import app.ui.scene
import app.ui.semanticsNodes
import app.ui.settle
import app.ui.texts
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import credentials.CredentialsRepository
import pellevo.AddResponseRequest
import pellevo.CreateMediaPostRequest
import pellevo.LikeMediaPostRequest
import pellevo.UnlikeMediaPostRequest
import pellevo.UploadFileRequest
import stubserver.ImagineSocketStandIn
import stubserver.StandInMedia
import java.io.File
import okio.ByteString.Companion.toByteString
import android.content.ComponentName
import android.content.ContextWrapper
import app.component.AppComponent
import app.image.feed.SaveImage
import app.image.feed.VideoGenerationState
import app.image.source.ImageSource
import app.media.MediaDownloader
import imageaction.ImageActionHandlerFactoryImpl
import imageargs.ImageWithPrompt
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import media.ImageAsset
import okhttp3.OkHttpClient
import wiring.EightDependencies

/** The image feed opened by an imagine link shows the server's public posts: Like, Unlike and Make video reach the server; a sent prompt is generated on the image socket, and its image liked shows again, liked, under its prompt; a tapped image opens a feed on it, a moderated one shows the moderation snackbar; the list's end loads its next page; Save keeps an image in Pictures and a done video, through the download service it starts, in Downloads. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedScreenTest {
    private val server = standInServer()
    private lateinit var scene: ImageComposeScene

    /** The server stops first, so no socket answer or page changes the feed while its last frames settle and it closes. */
    @After
    fun stop() { server.close(); scene.settle(); scene.close() }

    private val clients = standInClients()

    /** Posts [prompt] with the image at [url] on the server; its id. */
    private fun post(prompt: String, url: String = "https://assets.example/$prompt.jpg") =
        clients.mediaClient.CreateMediaPost().executeBlocking(CreateMediaPostRequest(prompt = prompt, media_url = url)).post!!.id

    /** Signed in, starts the app on an imagine link, drawn in a scene. */
    private fun open() {
        runBlocking { signInTestUser() }
        scene = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup().get().scene()
    }

    @Test
    fun aPostIsLikedAndUnliked() {
        val id = post("a cat")
        val liked = server.requests("/pellevo.Media/LikeMediaPost", LikeMediaPostRequest.ADAPTER)
        val unliked = server.requests("/pellevo.Media/UnlikeMediaPost", UnlikeMediaPostRequest.ADAPTER)
        open()
        scene.click("Like")
        until("like") { liked.map { it.id } == listOf(id) }
        scene.click("Unlike")
        scene.click("Unlike")
        until("unlike") { unliked.map { it.id } == listOf(id) }
    }

    @Test
    fun aTappedImageOpensAFeedOnIt() {
        val png = clients.chatClient().UploadFile().executeBlocking(UploadFileRequest(file_name = "cat.png", file_mime_type = "image/png", content = ImagineSocketStandIn.PLACEHOLDER))
        post("a cat", "https://assets.example/${png.file_uri}")
        open()
        scene.click("a cat")
        // The feed opened on it draws the image as its main media, which is not a tappable cell.
        until("main media") { scene.settle(); scene.describedNodes().any { SemanticsActions.OnClick !in it.config && "a cat" in it.config[SemanticsProperties.ContentDescription] } }
    }

    /** Types [prompt] into the feed's input and sends it. */
    private fun send(prompt: String) {
        until("the input") { scene.settle(); scene.semanticsNodes().any { SemanticsActions.SetText in it.config } }
        scene.semanticsNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(prompt))
        scene.click("Send")
    }

    /** A generated image liked, the feed closed and opened again: the image's post shows, liked, under its prompt. */
    @Test
    fun aLikedGeneratedImageShowsAgainLikedUnderItsPrompt() {
        open()
        send("a red fox")
        scene.click("Like")
        until("liked") { scene.settle(); scene.describedNodes().any { "Unlike" in it.config[SemanticsProperties.ContentDescription] } }
        scene.click(RuntimeEnvironment.getApplication().getString(R.string.close_screen))
        scene.close()
        open()
        until("the liked post again") { scene.settle(); "a red fox" in scene.texts() && scene.describedNodes().any { "Unlike" in it.config[SemanticsProperties.ContentDescription] } }
    }

    /** Save on a generated image keeps it in the pictures collection, scanned; on its video, once done, it starts the video's download with the user's headers. */
    @Test
    fun saveKeepsTheImageAndStartsTheVideosDownload() {
        val app = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        open()
        send("a red fox")
        scene.click("Save")
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        until("the saved image") { pictures.listFiles().orEmpty().any { it.length() > 0 && it.absolutePath in ShadowMediaScannerConnection.getSavedPaths() } }
        scene.click("Make video")
        // Until the video is done, Save keeps the image again.
        until("the download") { scene.click("Save"); ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_started) }
        val started = Shadows.shadowOf(app).nextStartedService
        assertEquals(GrokGeneratedVideoDownloadService::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("EXTRA_VIDEO_URL")!!.matches(Regex("https://assets.example/videos/.+\\.mp4")))
        val headers = started.getBundleExtra("EXTRA_AUTH_HEADERS")!!
        val credentials = (app as GrokApplication).appContainer().credentialsRepositoryProvider.get() as CredentialsRepository
        assertEquals(credentials.current!!.headers, headers.keySet().associateWith { headers.getString(it) })
        // The started service saves the video into Downloads, with its notifications.
        val service = Robolectric.buildService(GrokGeneratedVideoDownloadService::class.java, started).create().startCommand(0, 1).get()
        val title = { n: Notification? -> n?.extras?.getString(Notification.EXTRA_TITLE) }
        assertEquals("Downloading video", title(Shadows.shadowOf(service).lastForegroundNotification))
        val notifications = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java))
        until("the done notification") { title(notifications.getNotification(1)) == "Video saved to Downloads" }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Uri.parse(started.getStringExtra("EXTRA_VIDEO_URL")).lastPathSegment!!)
        assertEquals(StandInMedia.VIDEO, saved.readBytes().toByteString())
        assertEquals(saved.absolutePath, Shadows.shadowOf(notifications.getNotification(1).contentIntent).savedIntent.data!!.path)
    }

    /** Save on a done video whose download service the platform refuses to start shows no download-started toast. */
    @Test
    fun aRefusedVideoDownloadShowsNoDownloadStartedToast() {
        runBlocking { signInTestUser() }
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup().get()
        scene = activity.scene()
        val refusing = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startForegroundService(service: Intent?): ComponentName = throw IllegalStateException("the start is refused")
        }
        val graph = (activity.slot.value.child!!.instance as ChildInstance).graph as AppComponent
        val deps = (graph.imageActionHandlerFactory.get() as ImageActionHandlerFactoryImpl).dependencies
        val handler = ImageActionHandlerFactoryImpl(
            EightDependencies(Provider { MediaDownloader(refusing, OkHttpClient(), emptySet<Any>()) }, deps.second, deps.third, deps.fourth, deps.fifth, deps.sixth, deps.seventh, deps.eighth),
        ).create(CoroutineScope(Dispatchers.Unconfined))
        val video = VideoGenerationState("v1", "https://assets.example/videos/v1.mp4", emptyList(), "a red fox", "https://assets.example/a.jpg")
        handler.handle(SaveImage, ImageWithPrompt(ImageAsset("https://assets.example/a.jpg"), "a red fox", false), video, ImageSource.Feed, true)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTappedModeratedImageShowsTheModerationSnackbar() {
        open()
        send("a ${ImagineSocketStandIn.MODERATED} fox")
        scene.click("a ${ImagineSocketStandIn.MODERATED} fox")
        val message = RuntimeEnvironment.getApplication().getString(R.string.error_content_moderated)
        until("moderation snackbar") { scene.settle(); message in scene.texts() }
    }

    @Test
    fun makeVideoAsksTheServerForAVideoOfThePost() {
        val id = post("a cat")
        val sent = server.requests("/pellevo.Chat/AddResponse", AddResponseRequest.ADAPTER)
        open()
        scene.click("Make video")
        until("video request") { sent.any { it.tool_overrides?.video_gen == true && it.message == "$id --mode=normal" } }
    }

    @Test
    fun theListsEndLoadsTheNextPage() {
        repeat(21) { post("post $it") }
        open()
        until("first page") { scene.settle(); "post 20" in scene.texts() }
        until("next page") {
            scene.semanticsNodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
            scene.settle(); "post 0" in scene.texts()
        }
    }

    /** The image socket's host gone with the feed open: the lost connection is tried again once, not over and over (each failure is reported). */
    @Test
    fun aLostImageSocketIsTriedAgainOnce() {
        open()
        send("a red fox")
        until("generated image") { scene.settle(); scene.describedNodes().any { "a red fox" in it.config[SemanticsProperties.ContentDescription] } }
        val reports = FirebaseCrashlytics.getInstance().core.nonFatals
        val failures = { reports.count { it.second["tag"] == "SharedImagineSocketMgr" } }
        val before = failures()
        server.close()
        until("the lost connection") { failures() > before }
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertTrue("${failures() - before} failed connections", failures() - before <= 2)
    }

    /** The feed taken to the background closes its image socket, and the network coming back while it is stopped opens none; back, a prompt opens it again. */
    @Test
    fun aStoppedFeedClosesItsImageSocketUntilAPromptAfterComingBack() {
        runBlocking { signInTestUser() }
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup()
        scene = controller.get().scene()
        val launched = controller.get().slot.value.child!!.instance as ChildInstance
        val socket = (launched.activityGraph as ActivityGraph).parentGraph.sharedSocketManager.get() as SharedSocket
        send("a red fox")
        until("connected") { socket.state.value == SocketConnectionState.Connected }
        controller.pause().stop()
        until("closed") { socket.state.value == SocketConnectionState.Disconnected }
        networkComesBack()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(SocketConnectionState.Disconnected, socket.state.value)
        controller.restart().resume()
        send("a blue cat")
        until("connected again") { socket.state.value == SocketConnectionState.Connected }
    }
}
