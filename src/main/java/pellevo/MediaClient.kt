/*
 * Declares a gRPC client for media posts with four calls, one each to create, like, unlike and
 * list posts; LikeMediaPost returns Unit, so its caller gets no response data.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Suppress
import kotlin.Unit

public interface MediaClient : Service {
  public fun CreateMediaPost(): GrpcCall<CreateMediaPostRequest, CreateMediaPostResponse>

  public fun LikeMediaPost(): GrpcCall<LikeMediaPostRequest, Unit>

  public fun UnlikeMediaPost(): GrpcCall<UnlikeMediaPostRequest, UnlikeMediaPostResponse>

  public fun ListMediaPosts(): GrpcCall<ListMediaPostsRequest, ListMediaPostsResponse>
}
