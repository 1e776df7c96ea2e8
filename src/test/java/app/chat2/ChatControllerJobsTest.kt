/*
 * Drives ChatController against a StandInServer started for each test instance. It points the
 * clients at that server through a system property, creates a conversation through
 * GrokConversationRepoImpl, and wires a controller over that repository. The tests call
 * ConversationReloader, loadConversation, sendMessage, regenerate, processStream and
 * ResponseCompletionHandler, then read stateHolder or reload the conversation from the store.
 * Asynchronous work is awaited by joining controller.streamJob after each call. The helpers are
 * internal so that ChatControllerRulesTest can reuse them, which makes stop necessary after every
 * test to cancel the shared scope and close the server.
 */
package app.chat2

import ai.x.grok.standInClients
import ai.x.grok.answering
import voice.repo.authInit
import app.analytics2.Analytics
import app.analytics2.GrokConfig
import app.auth.CoroutineContextHolder
import app.camera.provider.HapticPreferences
import app.chat.input.InputController
import app.compose.ModelMapper
import app.conversation.HistoryEvents
import app.conversation2.GrokConversationRepoImpl
import app.conversation2.ShareConversationRepo
import app.data.ConversationId
import app.imagefeed.ChatViewModel
import app.imagefeed.GrokModelRepo
import app.prefs.PreferencesProvider
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.selection.ChatSelection
import app.serialization.JsonProviderHolder
import app.upload.FileUploadRepository
import app.error.ErrorMessageResolver
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pellevo.AddResponseResponse
import pellevo.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ChatStandIn
import stubserver.StandInServer
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import coil.ImageLoader
import media.ImageAsset
import org.robolectric.Robolectric
import java.io.File

/** The chat controller's jobs against the stand-in server: reloading a conversation, sending in it, uploads, errors and image replies. */
@RunWith(RobolectricTestRunner::class)
class ChatControllerJobsTest {
    /**
     * Started when the test instance is built, so each instance has its own server.
     */
    internal val server = StandInServer.start()
    /**
     * With SupervisorJob, a failed child doesn't cancel the scope's other jobs. The repository,
     * the preferences and the controller all run in this scope, and stop cancels it.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val analytics = answering<Analytics>()
    /**
     * Allocates an instance of type without running a constructor, so every field holds its JVM
     * default. It is used for dependencies these tests only have to pass along.
     */
    internal fun <T> bare(type: Class<T>): T = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }
        .let { type.cast((it.get(null) as sun.misc.Unsafe).allocateInstance(type)) }

    @After
    fun stop() {
        // Jobs still running in the scope are cancelled first, and only then is the server closed.
        scope.cancel()
        server.close()
    }

    internal fun controllerWithAConversation(): Pair<ChatController, ConversationId> = runBlocking {
        // Set before any client below is built.
        System.setProperty("grok.host", server.url)
        val app = RuntimeEnvironment.getApplication()
        val clients = standInClients()
        val repo = GrokConversationRepoImpl(
            scope, clients, GrokModelRepo(bare(ChatViewModel::class.java)), GrokConfig(), analytics,
            ShareConversationRepo(Dispatchers.IO, PreferencesProvider(app), scope),
            authInit(org.robolectric.RuntimeEnvironment.getApplication(), clients, analytics), HistoryEvents(), { true }, JsonProviderHolder.INSTANCE.get(),
        )
        // Creating the conversation with "hello" gives the server one stored turn. The cast fails
        // the test if creation returned an error.
        val created = (repo.createConversationAndRespond("hello", arrayListOf(), null) as ApiResultSuccess).value
        // Asking either of the two providers for its object throws, so any test that reaches error
        // messages or attachments fails.
        val controller = ChatController(
            repo, bare(FileUploadRepository::class.java), bare(InputController::class.java), analytics,
            { error("no errors expected") }, { error("no attachments") }, EventSink(analytics),
            HapticPreferences(Dispatchers.IO, PreferencesProvider(app), scope), GrokConfig(), ChatSelection(),
            scope.coroutineContext, ModelMapper(),
        )
        // The !! assumes that the create response carries a conversation.
        controller to ConversationId(created.conversation!!.conversation_id)
    }

    @Test
    fun reloadShowsTheStoredTurns() = runBlocking {
        val (controller, id) = controllerWithAConversation()

        // The test reads the state straight after this call, so the reload must be finished when
        // the call returns.
        ConversationReloader(controller, id)(this)

        val state = controller.stateHolder.value
        val turn = state.messages.single()
        // After the reload there is one turn: the created message and ChatStandIn.REPLY.
        assertEquals("hello" to ChatStandIn.REPLY, turn.userMessage.message to turn.agentMessage?.message)
        assertEquals(id, state.conversationId)
        assertFalse(state.showLoadingIndicator)
    }

    @Test
    fun openingAConversationCancelsTheReloadStillRunning() = runBlocking {
        val (controller, id) = controllerWithAConversation()
        // A job that only waits to be cancelled, set as streamJob, plays the part of a reload that
        // is still running.
        val previousReload = controller.scope.launch { awaitCancellation() }
        controller.streamJob = previousReload

        controller.loadConversation(id)
        // Joining the new streamJob waits for loadConversation to finish, and by then the old job
        // must be cancelled.
        controller.streamJob!!.join()

        assertTrue(previousReload.isCancelled)
    }

    @Test
    fun aMessageSentInAnOpenedConversationFollowsItsLastReply() = runBlocking {
        val (controller, id) = controllerWithAConversation()
        ConversationReloader(controller, id)(this)

        controller.sendMessage("and again", true)
        controller.streamJob!!.join()

        // Loaded again from the server, the conversation holds both turns in order.
        val turns = (controller.store.loadConversation(id) as ApiResultSuccess).value.messages
        assertEquals(listOf("hello", "and again"), turns.map { it.userMessage.message })
    }

    /** A controller over a conversation whose input uploads through the app's upload repository; errors from [errors]. */
    internal fun controllerWithUploads(errors: javax.inject.Provider<ErrorMessageResolver>): Triple<ChatController, InputController, FileUploadRepository> {
        // Only the store of made is used, so this controller shares its repository and
        // conversation.
        val (made, _) = controllerWithAConversation()
        val app = RuntimeEnvironment.getApplication()
        // Registers NotesProvider under the chat.test authority, which is the authority the
        // content uri in the tests uses.
        Robolectric.setupContentProvider(NotesProvider::class.java, "chat.test")
        val uploads = FileUploadRepository(app, made.store.clientProvider, authInit(app, made.store.clientProvider, analytics), GrokConfig(), analytics)
        // The input uploads through the same repository the controller is given, so metadataCache
        // shows what was uploaded.
        val input = InputController(app, ImageLoader.Builder(app).build(), uploads, analytics, SupervisorJob(), Dispatchers.IO)
        val controller = ChatController(
            made.store, uploads, input, analytics, errors, { error("no attachments") }, EventSink(analytics),
            HapticPreferences(Dispatchers.IO, PreferencesProvider(app), scope), GrokConfig(), ChatSelection(), scope.coroutineContext, ModelMapper(),
        )
        return Triple(controller, input, uploads)
    }

    /** The file ids of the message the server last got in the controller's conversation. */
    private suspend fun sentFileIds(controller: ChatController): List<String>? {
        // Takes the first chunk the server streams for the open conversation. The !! on
        // conversationId needs a conversation to be open.
        val sent = controller.store.streamConversation(controller.stateHolder.value.conversationId!!.value).first()
        // The result is null when that chunk carries no user_response.
        return ((sent as ApiResultSuccess).value as AddResponseResponse).user_response?.file_attachments
    }

    @Test
    fun regeneratingAMessageWhoseFileWasNotUploadedUploadsAndSendsIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // An ErrorMessageResolver is needed here because the first send is expected to end in an
        // error.
        val errors = ErrorMessageResolver(app, CredentialsRepository(app, scope), GrokConfig())
        val (controller, _, uploads) = controllerWithUploads { errors }
        val uri = "content://chat.test/notes.txt"
        // The input never uploaded the file: the message stays unsent, with its error.
        controller.sendMessage("read this", setOf(ImageAsset(uri = uri)))
        controller.streamJob!!.join()
        assertTrue(controller.stateHolder.value.messages.last().errorContent != null)

        // regenerate sends the failed message again. This time the file must be uploaded before
        // the message goes out.
        controller.regenerate()
        controller.streamJob!!.join()

        // The id cached for the uri after the upload must be the one the server received. The !!
        // fails if nothing was cached for that uri.
        assertEquals(listOf(uploads.metadataCache[uri]!!.file_metadata_id), sentFileIds(controller))
    }

    @Test
    fun anImageReplyShowsItsProgressThenTheFinishedImage() = runBlocking {
        val (controller, id) = controllerWithAConversation()
        ConversationReloader(controller, id)(this)
        // Chunks go straight into processStream, one AddResponseResponse at a time, with no server
        // stream involved.
        suspend fun chunk(r: AddResponseResponse) = controller.processStream(ApiResultSuccess(r))
        val image = { progress: Int -> AddResponseResponse(streaming_image_generation_response = pellevo.StreamingImageGenerationResponse(image_id = "i1", image_url = "gen/cat.png", progress = progress)) }
        val last = { controller.stateHolder.value.messages.last().agentMessage!! }

        chunk(AddResponseResponse(user_response = Response(response_id = "u2", message = "draw a cat")))
        chunk(AddResponseResponse(query_action = pellevo.QueryAction(type = "aurora")))
        chunk(image(50))
        // A progress of 50 shows as a coverage of 0.5.
        assertEquals(0.5f, last().imageGenerationRequests.single().coverage)
        chunk(image(100))
        chunk(AddResponseResponse(model_response = Response(response_id = "r2", message = "Here is a cat")))

        assertEquals("Here is a cat", last().message)
        // generatedImageUrls holds the relative image_url joined to a base address.
        assertEquals(listOf("https://assets.example/gen/cat.png"), last().generatedImageUrls)
        // After the chunk with progress 100 and the model reply, the single request is final.
        assertTrue(last().imageGenerationRequests.single().isFinal)
    }

    @Test
    fun aStreamErrorWhoseTextHasAPercentSignShowsOnTheMessage() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val errors = ErrorMessageResolver(app, CredentialsRepository(app, scope), GrokConfig())
        val (controller, _, _) = controllerWithUploads { errors }
        // A user response comes first, so the error has a message to attach to.
        controller.processStream(ApiResultSuccess(AddResponseResponse(user_response = Response(response_id = "u1", message = "hi"))))

        // The exception text contains a %, yet the message shows the resolver's general text
        // rather than the exception's own text.
        controller.processStream(ApiResultError(java.io.IOException("Usage is at 100% of the limit")))

        assertEquals("Something went wrong. Please try again.", controller.stateHolder.value.messages.last().errorContent?.message)
    }

    @Test
    fun aSendWhoseStreamFailsStopsStreaming() = runBlocking {
        val (controller, _) = controllerWithAConversation()
        // isStreaming is turned on by hand, so only the completion handler can turn it off.
        controller.state.update { it.copy(isStreaming = true) }

        @Suppress("UNCHECKED_CAST")
        val end = ResponseCompletionHandler(controller, null, 1) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit
        // runCatching absorbs the exception that collect rethrows, so only the change in state is
        // checked.
        runCatching { flow<Nothing> { throw java.io.IOException("stream dropped") }.onCompletion(end).collect {} }

        assertFalse(controller.stateHolder.value.isStreaming)
    }
}

/** A file the user picked, behind a content uri: some notes. */
class NotesProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Each open writes a new temp file containing "some notes" and returns it read-only. The file
     * is deleted when the JVM exits.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File.createTempFile("notes", ".txt").apply { writeText("some notes"); deleteOnExit() }, ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * This operation and the ones below report no type, no rows and no changes.
     */
    override fun getType(uri: Uri): String? = null
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}
