// Stands in for the app's servers: the voice room token of pellevo.Livekit (CreateToken), written from
// the app's own caller (VoiceRepository.getToken) and Wire messages. Each request gets a fresh token and
// request id; no room exists behind it (the LiveKit Room stand-in connects with any token).
package stubserver

import pellevo.CreateTokenRequest
import pellevo.CreateTokenResponse
import java.util.UUID

class LivekitStandIn {
    fun register(routes: GrpcRoutes) {
        routes.unary("/pellevo.Livekit/CreateToken", CreateTokenRequest.ADAPTER, CreateTokenResponse.ADAPTER) { _, headers ->
            CreateTokenResponse(token = "stand-in-${headers.userId()}-${UUID.randomUUID()}", request_id = UUID.randomUUID().toString())
        }
    }
}
