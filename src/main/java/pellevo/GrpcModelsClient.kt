@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.GrpcClient
import kotlin.Suppress

public class GrpcModelsClient(
  private val client: GrpcClient,
) : ModelsClient
