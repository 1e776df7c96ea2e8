package clients

import okhttp3.OkHttpClient
import payload.Payload

/** An HTTP client built from [builder]. */
class Client(builder: ClientBuilder) : Payload {
    @JvmField val okHttp: OkHttpClient = builder.okHttp.build()
}
