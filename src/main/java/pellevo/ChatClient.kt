/*
 * Declares the chat service's remote procedures as a Wire Service, with one function per RPC. A
 * function only returns a call object typed by its request and response messages, and nothing is
 * sent until the caller executes that object. The payloads are encoded and decoded through the
 * message classes' companion ADAPTERs. GrpcCall carries one request and one response, while
 * GrpcStreamingCall exchanges streams of messages.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Service
import kotlin.Suppress
import kotlin.Unit

public interface ChatClient : Service {
  public fun CreateConversation(): GrpcCall<CreateConversationRequest, Conversation>

  /**
   * This is a streaming call, so the reply comes as a series of
   * CreateConversationAndRespondResponseChunk messages rather than one Conversation, and consumers
   * must keep reading until the stream ends.
   */
  public fun CreateConversationAndRespond(): GrpcStreamingCall<CreateConversationAndRespondRequest, CreateConversationAndRespondResponseChunk>

  public fun AddResponse(): GrpcStreamingCall<AddResponseRequest, AddResponseResponse>

  public fun GetConversation(): GrpcCall<GetConversationRequest, Conversation>

  public fun ListConversations(): GrpcCall<ListConversationsRequest, ListConversationsResponse>

  public fun UpdateConversation(): GrpcCall<UpdateConversationRequest, UpdateConversationResponse>

  public fun ListResponses(): GrpcCall<ListResponsesRequest, ListResponsesResponse>

  /**
   * A Unit response type means the caller gets no payload back, only the success or failure of the
   * call.
   */
  public fun StopConversationInflightResponses(): GrpcCall<StopConversationInflightResponsesRequest, Unit>

  public fun SoftDeleteConversation(): GrpcCall<SoftDeleteConversationRequest, Unit>

  public fun SoftDeleteAllConversations(): GrpcCall<SoftDeleteAllConversationsRequest, Unit>

  public fun ListSoftDeletedConversations(): GrpcCall<ListSoftDeletedConversationsRequest, ListSoftDeletedConversationsResponse>

  public fun RestoreSoftDeletedConversation(): GrpcCall<RestoreSoftDeletedConversationRequest, Unit>

  public fun DeleteConversation(): GrpcCall<DeleteConversationRequest, Unit>

  public fun ShareConversation(): GrpcCall<ShareConversationRequest, ShareConversationResponse>

  public fun GetShareLink(): GrpcCall<GetShareLinkRequest, GetShareLinkResponse>

  public fun DeleteShareLink(): GrpcCall<DeleteShareLinkRequest, Unit>

  public fun CloneConversation(): GrpcCall<CloneConversationRequest, CloneConversationResponse>

  public fun UploadFile(): GrpcCall<UploadFileRequest, FileMetadata>

  public fun GetFileMetadata(): GrpcCall<GetFileMetadataRequest, FileMetadata>

  public fun ListImageGenerations(): GrpcCall<ListImageGenerationsRequest, ListImageGenerationsResponse>
}
