/*
 * Builds a full ImageFeedComponent in Robolectric from real repositories and inert collaborators,
 * then sends it ImageFeedActions and watches its state and effects flows. Processing, gallery,
 * media actions and the feed loader emit nothing and ignore calls, so changes come only from the
 * component's own handling, the BillingOptions proxy that turns flags on, and the settings store.
 * Most pieces run on Dispatchers.Unconfined but the settings repository uses Dispatchers.IO, so
 * tests wait on flows with withTimeout instead of reading state right after an event.
 */
package app.upload2

import android.content.Context
import app.ageverification.AgeStatus
import app.analytics2.Analytics
import app.actions.Action
import app.image.feed.VideoGenerationState
import app.image.feed.GalleryEvent
import app.image.feed.ImageAction
import app.image.feed.ImageFeedState
import app.image.feed.LocalGalleryState
import app.image.feed.MainMedia
import app.image.feed.PendingImageAction
import app.image.source.ImageSource
import app.imagefeed.events.LocalGalleryEffect
import app.imagine.DeviceImages
import imageargs.ImageWithPrompt
import media.ImageAsset
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import app.analytics2.BillingOptions
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.image.feed.ImageFeedItem
import app.imagefeed.events.Args
import app.imagefeed.events.ImageFeedAction
import app.imagefeed.events.ShowImageModerationSnackbar
import app.imagefeed.websocket.ImageWebSocketRegistry
import app.imagegen.MediaLikeNetworkDataSource
import app.imagegen.NetworkDataSource
import app.imagegen.VideoGenerationApi
import app.imagegen.VideoGenerationRepository
import app.imagine.GalleryController
import app.feed.FeatureFlagsLoader
import app.analytics2.VideoGenConfig
import app.prefs.PreferencesProvider
import settings.SettingsRepository
import app.imagine.ImageProcessor
import app.media.MediaActionHandler
import app.feed.ImageFeedLoader
import app.purchase.PurchaseHandler
import app.teltadex.TeltaDexRepository
import app.ui2.PermissionCallbacks
import app.ui2.PermissionLauncher
import cache.ResultCache
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.google.firebase.messaging.s_2
import credentials.CredentialsRepository
import imageargs.GrokImageFeedSeedConfig
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageFeedComponentTest {
    /**
     * A proxy for interface T whose boolean methods return false and all others null; returning
     * null for a primitive boolean would throw, hence the check.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null } as T

    /**
     * Holds an empty ImageFeedState; every other member does nothing.
     */
    private val processor = object : ImageProcessor {
        override val processingState = MutableStateFlow(ImageFeedState())
        override val imageSource = object : DeviceImages { override fun observe() = emptyFlow<Unit>() }
        override var highestVisibleIndex = 0
        override fun sendPrompt(prompt: String) {}
        override fun loadMore() {}
        override fun retry() {}
        override fun resumeImageProcessing() {}
        override fun pauseImageProcessing() {}
    }
    private val gallery = object : GalleryController {
        override val galleryState = MutableStateFlow(LocalGalleryState())
        override val galleryEvents = emptyFlow<LocalGalleryEffect>()
        override fun onGalleryEvent(event: GalleryEvent) {}
    }
    private val actions = object : MediaActionHandler {
        override val events = emptyFlow<Action>()
        override val state = MutableStateFlow<PendingImageAction?>(null)
        override fun handle(action: ImageAction, media: ImageWithPrompt, videoOptions: VideoGenerationState?, source: ImageSource, requestPermission: Boolean) {}
    }

    /**
     * Counts calls to the first lambda passed to s_2; the moderation test expects it to stay 0.
     */
    private var opened = 0
    /**
     * Answers isEnabled with true whatever its arguments and videoGenConfig with a default
     * VideoGenConfig; any other method returns null.
     */
    private val flagsOn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingOptions::class.java)) { _, m, _ ->
        when (m.name) { "isEnabled" -> true; "videoGenConfig" -> VideoGenConfig(); else -> null }
    } as BillingOptions

    private fun component(): ImageFeedComponent {
        val context = RuntimeEnvironment.getApplication() as Context
        // One unconfined scope is shared by the repositories and the web socket registry built
        // below, so their coroutines start inline.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val analytics = none<Analytics>()
        val clients = ClientHolder(OkHttpClient())
        val credentials = CredentialsRepository(context, scope)
        // lateinit allows the cycle: AnonAuthServiceImpl gets a lambda that reads auth when
        // invoked, so it must not be invoked before the assignment completes.
        lateinit var auth: CoroutineContextHolder
        auth = CoroutineContextHolder(context, credentials, analytics, AnonAuthServiceImpl(clients, analytics, { auth }, credentials))
        val likes = MediaLikeNetworkDataSource(clients, analytics, auth)
        val teltaDex = TeltaDexRepository(scope, ResultCache(), likes, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { likes })))
        // PermissionLauncher takes a set-up FragmentActivity, built through Robolectric.
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        return ImageFeedComponent(
            DefaultComponentContext(LifecycleRegistry()),
            s_2({ _: Any? -> opened++ }, {}, {}, { _: Any? -> }),
            Args(GrokImageFeedSeedConfig()),
            { processor }, FeatureFlagsLoader(flagsOn), ImageWebSocketRegistry(scope),
            { actions }, { _, _ -> object : ImageFeedLoader { override val feedState = emptyFlow<MainMedia?>() } }, Provider { gallery },
            VideoGenerationRepository(VideoGenerationApi(scope, clients, analytics, auth), scope, Dispatchers.Unconfined, teltaDex, analytics),
            analytics, object : PurchaseHandler { override suspend fun getAgeStatus() = AgeStatus.NOT_VERIFIED }, credentials, teltaDex,
            SettingsRepository(Dispatchers.IO, PreferencesProvider(context), scope),
            PermissionLauncher(activity, object : PermissionCallbacks {}, Dispatchers.Unconfined), Dispatchers.Unconfined,
        )
    }

    @Test
    fun theTabFlagsLoadAndTheUploadTooltipShowsUntilDismissed() = runBlocking<Unit> {
        val component = component()
        // Both isVoiceModeEnabled and the tooltip flag must be true in the same emitted state
        // before the test goes on.
        withTimeout(5_000) { component.state.first { it.config.isVoiceModeEnabled && it.shouldShowImageUploadTooltip } }
        component.onEvent(ImageFeedAction.OnUploadTooltipDismissed)
        withTimeout(5_000) { component.state.first { !it.shouldShowImageUploadTooltip } }
        // Stored as seen: a new feed keeps it hidden.
        assertEquals(true, component.preferences.getBoolean("has_seen_image_upload_tooltip"))
    }

    /** A moderated item is not opened: the snackbar carries the prompt of the item's image (emitPendingUpload), none without an image. */
    @Test
    fun aModeratedImageIsNotOpenedButReported() = runBlocking {
        val component = component()
        suspend fun reported(item: ImageFeedItem): Any? {
            // UNDISPATCHED starts collecting effects inline before the click is sent, so the
            // snackbar effect emitted during onEvent is caught.
            val effect = async(start = CoroutineStart.UNDISPATCHED) { component.effects.first() }
            component.onEvent(ImageFeedAction.OnImageClicked(item))
            return effect.await()
        }

        // With an image, the snackbar carries the item's prompt.
        assertEquals(ShowImageModerationSnackbar("a cat"), reported(ImageFeedItem(ImageAsset(url = "u"), prompt = "a cat", jobId = "7", isModerated = true)))
        // Without an image, the same prompt is dropped and the snackbar carries null.
        assertEquals(ShowImageModerationSnackbar(null), reported(ImageFeedItem(prompt = "a cat", jobId = "7", isModerated = true)))
        // Neither moderated click reached the opening callback.
        assertEquals(0, opened)
    }
}
