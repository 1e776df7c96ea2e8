package stubserver

import app.anon.CreateAnonUserChallengeRequest
import app.anon.CreateAnonUserChallengeResponse
import app.anon.CreateAnonUserResponse
import app.grok.Hosts
import app.tasks.GetUserTasksCall
import app.tasks.PauseTaskScheduleCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import fr.acinq.secp256k1.Secp256k1
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.AddResponseRequest
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationRequest
import pellevo.CreateMediaPostRequest
import pellevo.CreateTokenRequest
import pellevo.GetConversationRequest
import pellevo.GrpcChatClient
import pellevo.GrpcLivekitClient
import pellevo.GrpcMediaClient
import pellevo.GrpcSettingsClient
import pellevo.LikeMediaPostRequest
import pellevo.ListConversationsRequest
import pellevo.ListMediaPostsFilter
import pellevo.ListMediaPostsRequest
import pellevo.MediaPostSource
import pellevo.MediaPostType
import pellevo.RestoreSoftDeletedConversationRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.UnlikeMediaPostRequest
import pellevo.UploadFileRequest
import pellevo.UpdateConversationRequest
import pellevo_v2.CreateTaskRequest
import pellevo_v2.CreateTaskScheduleRequest
import pellevo_v2.GetSubscriptionsRequest
import pellevo_v2.GrpcGrokTasksClient
import pellevo_v2.GrpcSubscriptionsClient
import selbetra.CreateAnonUserRequest
import java.security.MessageDigest
import java.security.SecureRandom

/** The app's own Wire clients (and the task jobs) against the stand-in server, over h2c on localhost. */
class StandInServerTest {
    private val server = StandInServer.start()
    private val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
    private val grpc = GrpcClient.Builder()
        .client(http)
        .baseUrl(server.url)
        .build()

    @After
    fun stop() {
        server.close()
        System.clearProperty(Hosts.PROPERTY)
    }

    private fun status(block: () -> Unit): GrpcStatus =
        try { block(); GrpcStatus.OK } catch (e: GrpcException) { e.grpcStatus }

    @Test
    fun conversationIsCreatedWithAStandInReplyThenListedRenamedDeletedAndRestored() {
        val chat = GrpcChatClient(grpc)
        val (requests, replies) = chat.CreateConversationAndRespond().executeBlocking()
        requests.write(CreateConversationAndRespondRequest(CreateConversationRequest(add_response_request = AddResponseRequest(message = "hello"))))
        requests.close()
        val chunks = generateSequence { replies.read() }.toList()
        val id = chunks[0].conversation!!.conversation_id
        assertEquals(ChatStandIn.REPLY, chunks[1].response!!.model_response!!.message)
        assertEquals(ChatStandIn.TITLE, chunks[2].title!!.new_title)

        chat.UpdateConversation().executeBlocking(UpdateConversationRequest(conversation_id = id, title = "Renamed", starred = true))
        val starred = chat.ListConversations().executeBlocking(ListConversationsRequest(page_size = 10, pinned = true)).conversations
        assertEquals(listOf(id to "Renamed"), starred.map { it.conversation_id to it.title })

        chat.SoftDeleteConversation().executeBlocking(SoftDeleteConversationRequest(conversation_id = id))
        assertEquals(GrpcStatus.NOT_FOUND, status { chat.GetConversation().executeBlocking(GetConversationRequest(conversation_id = id)) })
        chat.RestoreSoftDeletedConversation().executeBlocking(RestoreSoftDeletedConversationRequest(conversation_id = id))
        assertEquals("Renamed", chat.GetConversation().executeBlocking(GetConversationRequest(conversation_id = id)).title)
    }

    @Test
    fun mediaPostIsLikedAndUnliked() {
        val media = GrpcMediaClient(grpc)
        val post = media.CreateMediaPost().executeBlocking(
            CreateMediaPostRequest(media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, prompt = "a cat", media_url = "files/1")
        ).post!!
        val liked = ListMediaPostsRequest(filter = ListMediaPostsFilter(source = MediaPostSource.MEDIA_POST_SOURCE_LIKED))

        media.LikeMediaPost().executeBlocking(LikeMediaPostRequest(id = post.id))
        assertTrue(media.ListMediaPosts().executeBlocking(liked).posts.single().user_interaction_status!!.liked)
        media.UnlikeMediaPost().executeBlocking(UnlikeMediaPostRequest(id = post.id))
        assertTrue(media.ListMediaPosts().executeBlocking(liked).posts.isEmpty())
    }

    @Test
    fun taskIsCreatedListedAndPausedThroughTheTaskJobs() = runBlocking {
        val tasks = GrpcGrokTasksClient(grpc)
        val created = tasks.CreateTask().execute(
            CreateTaskRequest(text = "remind me", name = "Reminder", schedule = CreateTaskScheduleRequest(is_enabled = true, time_of_day = "09:00"))
        )
        val scheduleId = created.schedules.single().schedule_id

        PauseTaskScheduleCall(scheduleId, active = false)(tasks)
        val listed = GetUserTasksCall()(tasks).tasks.single()
        assertEquals(created.task!!.task_id, listed.task!!.task_id)
        assertFalse(listed.schedules.single().is_enabled)
        assertFalse(listed.task!!.is_active)
    }

    @Test
    fun noSubscriptionIsActiveAndAVoiceTokenForAMissingConversationIsRefused() {
        assertTrue(GrpcSubscriptionsClient(grpc).GetSubscriptions().executeBlocking(GetSubscriptionsRequest()).subscriptions.isEmpty())
        val livekit = GrpcLivekitClient(grpc)
        assertEquals(GrpcStatus.NOT_FOUND, status { livekit.CreateToken().executeBlocking(CreateTokenRequest(conversation_id = "gone")) })
        assertTrue(livekit.CreateToken().executeBlocking(CreateTokenRequest()).token.isNotEmpty())
    }

    @Test
    fun uploadedFileIsServedByTheAssetsHost() {
        val file = GrpcChatClient(grpc).UploadFile().executeBlocking(
            UploadFileRequest(file_name = "a.txt", file_mime_type = "text/plain", content = "bytes".encodeUtf8())
        )
        System.setProperty(Hosts.PROPERTY, server.url)
        val url = Hosts.of("https://assets.example/${file.file_uri}")

        http.newCall(Request.Builder().url(url).build()).execute().use { assertEquals("bytes", it.body!!.string()) }
    }

    @Test
    fun anonymousUsersRequestsAreCheckedAgainstItsKey() {
        val auth = "/selbetra.AuthFrontend"
        val challenge = grpc.newCall(GrpcMethod("$auth/CreateAnonUserChallenge", CreateAnonUserChallengeRequest.ADAPTER,
            CreateAnonUserChallengeResponse.ADAPTER)).executeBlocking(CreateAnonUserChallengeRequest()).challenge.toByteArray()
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        // The public key goes as field 2 (publicKey) of the request.
        val publicKey = Buffer().also { ProtoAdapter.BYTES.encodeWithTag(ProtoWriter(it), 2, Secp256k1.pubkeyCreate(key).toByteString()) }
        val user = grpc.newCall(GrpcMethod("$auth/CreateAnonUser", CreateAnonUserRequest.ADAPTER, CreateAnonUserResponse.ADAPTER))
            .executeBlocking(CreateAnonUserRequest(unknownFields = publicKey.readByteString())).anon_user_id
        val digest = MessageDigest.getInstance("SHA-256").digest(challenge)

        fun settingsSignedBy(signer: ByteArray) = status {
            GrpcSettingsClient(grpc).GetUserSettings().apply {
                requestMetadata = mapOf("x-anonuserid" to user, "x-challenge" to challenge.toByteString().base64(),
                    "x-signature" to Secp256k1.sign(digest, signer).toByteString().base64())
            }.executeBlocking(Unit)
        }
        assertEquals(GrpcStatus.OK, settingsSignedBy(key))
        assertEquals(GrpcStatus.UNAUTHENTICATED, settingsSignedBy(ByteArray(32) { 7 }))
    }
}
