/*
 * Implements ChatClient by turning each service method into a Wire call object on the shared
 * GrpcClient. Each call pairs the method's path with the adapter that encodes the request and the
 * one that decodes the reply. Every invocation creates a new call object, and nothing goes over
 * the wire until the caller runs it. Most methods are unary and use newCall.
 * CreateConversationAndRespond and AddResponse use newStreamingCall, so messages can flow in both
 * directions over one call. Methods whose reply carries no fields decode it with
 * ProtoAdapter.EMPTY, so their result type is Unit.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.ProtoAdapter
import kotlin.Suppress
import kotlin.Unit

public class GrpcChatClient(
  private val client: GrpcClient,
) : ChatClient {
  /**
   * CreateConversation and GetConversation both decode into Conversation, so callers can handle
   * their results the same way.
   */
  override fun CreateConversation(): GrpcCall<CreateConversationRequest, Conversation> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/CreateConversation",
      requestAdapter = CreateConversationRequest.ADAPTER,
      responseAdapter = Conversation.ADAPTER
  ))

  /**
   * Streaming: the caller sends CreateConversationAndRespondRequest messages on the returned call
   * and receives a sequence of CreateConversationAndRespondResponseChunk messages, not a single
   * reply.
   */
  override fun CreateConversationAndRespond(): GrpcStreamingCall<CreateConversationAndRespondRequest, CreateConversationAndRespondResponseChunk> = client.newStreamingCall(GrpcMethod(
      path = "/pellevo.Chat/CreateConversationAndRespond",
      requestAdapter = CreateConversationAndRespondRequest.ADAPTER,
      responseAdapter = CreateConversationAndRespondResponseChunk.ADAPTER
  ))

  /**
   * Also streaming: requests go out and AddResponseResponse messages come back on the same call.
   */
  override fun AddResponse(): GrpcStreamingCall<AddResponseRequest, AddResponseResponse> = client.newStreamingCall(GrpcMethod(
      path = "/pellevo.Chat/AddResponse",
      requestAdapter = AddResponseRequest.ADAPTER,
      responseAdapter = AddResponseResponse.ADAPTER
  ))

  override fun GetConversation(): GrpcCall<GetConversationRequest, Conversation> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/GetConversation",
      requestAdapter = GetConversationRequest.ADAPTER,
      responseAdapter = Conversation.ADAPTER
  ))

  override fun ListConversations(): GrpcCall<ListConversationsRequest, ListConversationsResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/ListConversations",
      requestAdapter = ListConversationsRequest.ADAPTER,
      responseAdapter = ListConversationsResponse.ADAPTER
  ))

  override fun UpdateConversation(): GrpcCall<UpdateConversationRequest, UpdateConversationResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/UpdateConversation",
      requestAdapter = UpdateConversationRequest.ADAPTER,
      responseAdapter = UpdateConversationResponse.ADAPTER
  ))

  override fun ListResponses(): GrpcCall<ListResponsesRequest, ListResponsesResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/ListResponses",
      requestAdapter = ListResponsesRequest.ADAPTER,
      responseAdapter = ListResponsesResponse.ADAPTER
  ))

  /**
   * The reply decodes to Unit, so the only outcome a caller sees is whether the call succeeded or
   * failed.
   */
  override fun StopConversationInflightResponses(): GrpcCall<StopConversationInflightResponsesRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/StopConversationInflightResponses",
      requestAdapter = StopConversationInflightResponsesRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))

  /**
   * SoftDeleteConversation, ListSoftDeletedConversations and RestoreSoftDeletedConversation
   * operate on the same set of soft-deleted conversations. DeleteConversation is a separate path.
   */
  override fun SoftDeleteConversation(): GrpcCall<SoftDeleteConversationRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/SoftDeleteConversation",
      requestAdapter = SoftDeleteConversationRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun SoftDeleteAllConversations(): GrpcCall<SoftDeleteAllConversationsRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/SoftDeleteAllConversations",
      requestAdapter = SoftDeleteAllConversationsRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun ListSoftDeletedConversations(): GrpcCall<ListSoftDeletedConversationsRequest, ListSoftDeletedConversationsResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/ListSoftDeletedConversations",
      requestAdapter = ListSoftDeletedConversationsRequest.ADAPTER,
      responseAdapter = ListSoftDeletedConversationsResponse.ADAPTER
  ))

  override fun RestoreSoftDeletedConversation(): GrpcCall<RestoreSoftDeletedConversationRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/RestoreSoftDeletedConversation",
      requestAdapter = RestoreSoftDeletedConversationRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun DeleteConversation(): GrpcCall<DeleteConversationRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/DeleteConversation",
      requestAdapter = DeleteConversationRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun ShareConversation(): GrpcCall<ShareConversationRequest, ShareConversationResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/ShareConversation",
      requestAdapter = ShareConversationRequest.ADAPTER,
      responseAdapter = ShareConversationResponse.ADAPTER
  ))

  /**
   * The reply is GetShareLinkResponse, which carries the link id, an optional conversation and its
   * responses.
   */
  override fun GetShareLink(): GrpcCall<GetShareLinkRequest, GetShareLinkResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/GetShareLink",
      requestAdapter = GetShareLinkRequest.ADAPTER,
      responseAdapter = GetShareLinkResponse.ADAPTER
  ))

  override fun DeleteShareLink(): GrpcCall<DeleteShareLinkRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/DeleteShareLink",
      requestAdapter = DeleteShareLinkRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun CloneConversation(): GrpcCall<CloneConversationRequest, CloneConversationResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/CloneConversation",
      requestAdapter = CloneConversationRequest.ADAPTER,
      responseAdapter = CloneConversationResponse.ADAPTER
  ))

  /**
   * UploadFile and GetFileMetadata both return FileMetadata, so an upload yields the same shape a
   * later lookup does.
   */
  override fun UploadFile(): GrpcCall<UploadFileRequest, FileMetadata> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/UploadFile",
      requestAdapter = UploadFileRequest.ADAPTER,
      responseAdapter = FileMetadata.ADAPTER
  ))

  override fun GetFileMetadata(): GrpcCall<GetFileMetadataRequest, FileMetadata> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/GetFileMetadata",
      requestAdapter = GetFileMetadataRequest.ADAPTER,
      responseAdapter = FileMetadata.ADAPTER
  ))

  override fun ListImageGenerations(): GrpcCall<ListImageGenerationsRequest, ListImageGenerationsResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Chat/ListImageGenerations",
      requestAdapter = ListImageGenerationsRequest.ADAPTER,
      responseAdapter = ListImageGenerationsResponse.ADAPTER
  ))
}
