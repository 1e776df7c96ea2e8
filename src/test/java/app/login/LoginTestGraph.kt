package app.login

import ai.x.grok.h2Client
import android.content.Context
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.nav.model.HistoryViewModel
import app.otp.AppCacheHolder
import com.arkivanov.decompose.DefaultComponentContext
import com.google.android.gms.internal.measurement.G1_2
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import credentials.CredentialsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** The login component's collaborators for tests, its service at [host] (a MockWebServer), [stored] the credential kept from before, [flags] the remote flags (every one off by default: login is not required). */
class LoginTestGraph(context: Context, host: String, args: HistoryViewModel = HistoryViewModel(), onFinished: ItemListHolder = ItemListHolder {}, lifecycle: LifecycleRegistry = LifecycleRegistry(), storage: LoginFormState = LoginFormState(), stored: app.grok.FeedResult? = null, val flags: BillingOptions = noOp()) {
    init {
        System.setProperty("grok.host", host)
    }

    val scope = Dispatchers.Unconfined + SupervisorJob()
    val analytics = noOp<Analytics>()
    val credentials = CredentialsRepository(context, kotlinx.coroutines.CoroutineScope(scope))
    // Requests carry the stored credential's headers, as the app's request interceptor sets them.
    val clients = ClientHolder(h2Client().newBuilder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().also { G1_2.k(it, setOf(credentials)) }.build()) }
        .build())
    lateinit var authInit: CoroutineContextHolder
    val authService: AnonAuthServiceImpl = AnonAuthServiceImpl(clients, analytics, { authInit }, credentials)
    val component: LoginComponent

    init {
        authInit = CoroutineContextHolder(context, credentials, analytics, authService)
        // A credential kept from before (e.g. the anonymous user of an earlier skip): calls need no new one.
        stored?.let { kotlinx.coroutines.runBlocking { credentials.set(it) } }
        component = LoginComponent(
            DefaultComponentContext(lifecycle), args, onFinished, authService, credentials,
            storage, analytics, flags, scope, AppCacheHolder(context),
        )
    }

    companion object {
        /** The anonymous user an earlier skip made: with it stored, calls need no new one. */
        val skippedBefore = app.grok.AnonUserCredential("anon-1", "c", "s", kotlin.time.Instant.fromEpochSeconds(0))

        /** An implementation whose every call does nothing and answers false or null. */
        inline fun <reified T> noOp(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType || method.returnType == Any::class.java) false else null
        } as T

        /** A gRPC answer carrying [message] (already encoded), or the error [status]. */
        fun grpc(message: ByteArray?, status: Int = 0): MockResponse = MockResponse()
            .setHeader("content-type", "application/grpc")
            .setBody(message?.let { Buffer().writeByte(0).writeInt(it.size).write(it) } ?: Buffer())
            .setTrailers(okhttp3.Headers.headersOf("grpc-status", status.toString()))

        /** A message of string fields (tag to value) written field by field, for messages with no Wire class here (selbetra's User). */
        fun stringFields(vararg fields: Pair<Int, String>): ByteArray = Buffer().also {
            val writer = com.squareup.wire.ProtoWriter(it)
            fields.forEach { (tag, value) -> com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, tag, value) }
        }.readByteArray()
    }
}
