package app.grok.voice

import app.result.ApiResult
import voice.repo.TokenResponse

/** The answer to one room-token request of [controller]. */
class RoomTokenRequest(
    val controller: GrokVoiceController,
    val result: ApiResult<TokenResponse>,
) {
    /** Keeps the token in the session state, without connecting. */
    fun commit() = controller.onTokenResult(this, connect = false)

    /** Keeps the token and starts connecting the room with it. */
    fun connect() = controller.onTokenResult(this, connect = true)
}
