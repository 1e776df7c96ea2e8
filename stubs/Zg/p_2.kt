// Stands in for Retrofit's package-private DefaultCallAdapterFactory.ExecutorCallbackCall: a call whose
// callbacks run on the given executor.
package Zg

import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class p_2(private val callbackExecutor: Executor, private val delegate: Call<Any?>) : Call<Any?> {
    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                callbackExecutor.execute {
                    if (delegate.isCanceled) {
                        callback.onFailure(this@p_2, java.io.IOException("Canceled"))
                    } else {
                        callback.onResponse(this@p_2, response)
                    }
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@p_2, t) }
            }
        })
    }

    override fun execute(): Response<Any?> = delegate.execute()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<Any?> = p_2(callbackExecutor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
