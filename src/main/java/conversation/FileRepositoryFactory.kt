package conversation

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.chat.list.DateFormatter
import app.conversation.ConversationRepoFactory
import app.grok.ClientProvider
import app.upload.FileUploadRepository
import com.google.firebase.messaging.s_2
import dagger.internal.InstanceFactory
import javax.inject.Provider
import ui.textfield.internal.ComposeTextFieldsKt

/**
 * The user's file and conversation-list repositories. The five-argument constructor makes the
 * attachment upload repository; the other one makes, by kind, 0 the archived conversation history
 * (the starred conversations, a ConversationGrokHistoryRepo over the same four bindings as
 * the history factory) and 2 the
 * settings sync repository.
 */
class FileRepositoryFactory private constructor(
    private val kind: Int,
    private val dependencies: Array<Any>,
) : Provider<Any> {

    constructor(
        context: InstanceFactory<*>,
        grokGrpcService: Provider<*>,
        authInitialisationUseCase: Provider<*>,
        grokConfig: Provider<*>,
        grokAnalytics: Provider<*>,
    ) : this(1, arrayOf(context, grokGrpcService, authInitialisationUseCase, grokConfig, grokAnalytics))

    constructor(
        first: Provider<*>,
        second: Provider<*>,
        third: Provider<*>,
        fourth: Provider<*>,
        scope: InstanceFactory<*>,
        kind: Int,
    ) : this(kind, arrayOf(first, second, third, fourth, scope))

    private fun dependency(index: Int): Any? = (dependencies[index] as Provider<*>).get()

    override fun get(): Any =
        when (kind) {
            1 -> FileUploadRepository(
                dependency(0) as Context,
                dependency(1) as ClientProvider,
                dependency(2) as CoroutineContextHolder,
                dependency(3) as BillingOptions,
                dependency(4) as Analytics,
            )
            // grokGrpcService, grokAnalytics, authInitialisationUseCase, dateFormatter: the
            // starred conversations, which the history lists apart (the history list itself is
            // the same factory's, HistoryModule.provideHistorySource: without them while pinned
            // chats are on).
            0 -> ComposeTextFieldsKt.createSessionFlow(
                ConversationRepoFactory(s_2(dependencies[0], dependencies[1], dependencies[2], dependencies[3])),
            )
            else -> throw IllegalStateException("No user binding of kind $kind is joined yet")
        }
}
