/*
 * Implements MediaClient by building a Wire call on the shared GrpcClient for each of its four
 * unary methods. Each call pairs a service path with request and reply adapters. A new call object
 * is made on every invocation.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import kotlin.Suppress
import kotlin.Unit

public class GrpcMediaClient(
  private val client: GrpcClient,
) : MediaClient {
  override fun CreateMediaPost(): GrpcCall<CreateMediaPostRequest, CreateMediaPostResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Media/CreateMediaPost",
      requestAdapter = CreateMediaPostRequest.ADAPTER,
      responseAdapter = CreateMediaPostResponse.ADAPTER
  ))

  /**
   * LikeMediaPost's reply carries no fields and decodes to Unit. UnlikeMediaPost returns its own
   * response message, so the two calls give callers different result types.
   */
  override fun LikeMediaPost(): GrpcCall<LikeMediaPostRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pellevo.Media/LikeMediaPost",
      requestAdapter = LikeMediaPostRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun UnlikeMediaPost(): GrpcCall<UnlikeMediaPostRequest, UnlikeMediaPostResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Media/UnlikeMediaPost",
      requestAdapter = UnlikeMediaPostRequest.ADAPTER,
      responseAdapter = UnlikeMediaPostResponse.ADAPTER
  ))

  override fun ListMediaPosts(): GrpcCall<ListMediaPostsRequest, ListMediaPostsResponse> = client.newCall(GrpcMethod(
      path = "/pellevo.Media/ListMediaPosts",
      requestAdapter = ListMediaPostsRequest.ADAPTER,
      responseAdapter = ListMediaPostsResponse.ADAPTER
  ))
}
