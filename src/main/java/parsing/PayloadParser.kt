package parsing

import clients.Client
import okhttp3.Call
import payload.Payload

/** Turns what the image loader's network layer is built from into its call factory. */
object PayloadParser {
    @JvmStatic
    fun parse(payload: Payload): Call.Factory = (payload as Client).okHttp
}
